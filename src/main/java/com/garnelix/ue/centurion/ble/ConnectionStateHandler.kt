/*
 * Reacts to connection state changes reported by the BLE library: every change is logged, and a
 * DISCONNECTED state makes the owner tear itself down.
 */
package com.garnelix.ue.centurion.ble

import com.polidea.rxandroidble2.RxBleConnection

import timber.log.Timber

internal class ConnectionStateHandler(
    private val owner: BLEConnection
) : (RxBleConnection.RxBleConnectionState) -> Unit {
    override fun invoke(state: RxBleConnection.RxBleConnectionState) {
        Timber.d("connectivity state has changed to $state")
        if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
            try {
                // Disconnect is subscribed before the connection subscriptions are cleared, and
                // any exception thrown by either step is swallowed.
                owner.disconnect().subscribe()
                owner.connectionSubscription.clear()
            } catch (ignored: Exception) {
                ignored.toString()
            }
        }
    }
}
