/*
 * Recovery step for a failed characteristic write. A GATT characteristic error triggers a
 * reconnection and then writes connection.data to the same characteristic again. Every other error
 * is passed on unchanged as a failed Single.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.toFancyHexString
import com.polidea.rxandroidble2.exceptions.BleGattCharacteristicException
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.UUID
import timber.log.Timber

internal class BLEConnectionSendDataRetry(private val connection: BLEConnection, private val characteristic: UUID) : (Throwable) -> SingleSource<out ByteArray> {
    override fun invoke(throwable: Throwable): SingleSource<out ByteArray> {
        return when (throwable) {
            is BleGattCharacteristicException -> {
                Timber.w("Failed to send data. Address: ${connection.mac} UUID: $characteristic Sent: ${connection.data.toFancyHexString()} Message: ${throwable.message}")
                // Single.defer postpones reading bleConnection until tryReconnection completes, so
                // the write uses the connection that exists after reconnecting rather than the one
                // present when the error arrived.
                connection.tryReconnection().andThen(Single.defer { connection.bleConnection!!.writeCharacteristic(characteristic, connection.data) })
            }
            else -> {
                Single.error(throwable)
            }
        }
    }
}
