/*
 * Handles a failed characteristic write. A missing characteristic is only logged as a warning,
 * along with the payload that was sent. Any other error is logged and the whole connection is
 * dropped.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.applyConnectivityTaskSchedulers
import com.garnelix.ue.centurion.utils.toFancyHexString
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import java.util.UUID
import timber.log.Timber

internal class BLEConnectionSendDataError(private val connection: BLEConnection, private val characteristic: UUID) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (it) {
            is BleCharacteristicNotFoundException -> {
                Timber.w("Failed to send data. Address: ${connection.mac} UUID: $characteristic Sent: ${connection.data.toFancyHexString()} Messsage: $it")
            }
            else -> {
                Timber.e("Failed to send data. Drop connection. Address: ${connection.mac}. Message: ${it.message}")
                // The disconnect is subscribed with empty handlers, so it runs, but any result or
                // error it produces is discarded.
                connection.disconnect().applyConnectivityTaskSchedulers().subscribe({}, {})
            }
        }
    }
}
