/*
 * Logs each device connection state change. On DISCONNECTED, it starts a disconnect and clears
 * connectionSubscription, swallowing any exception thrown while doing so.
 */
package com.garnelix.ue.centurion.ble

import com.polidea.rxandroidble2.RxBleConnection
import timber.log.Timber

internal class LegacyConnectionStateListener(
    private val bleConnection: BLEConnection
) : (RxBleConnection.RxBleConnectionState) -> Unit {
    override fun invoke(connectionState: RxBleConnection.RxBleConnectionState) {
        Timber.d("connectivity state has changed to $connectionState")
        if (connectionState == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            try {
                bleConnection.disconnect().subscribe()
                // Clearing also disposes this listener's own subscription, since the connection
                // setup added it to the same composite.
                bleConnection.connectionSubscription.clear()
            } catch (exception: Exception) {
                exception.toString()
            }
        }
    }
}
