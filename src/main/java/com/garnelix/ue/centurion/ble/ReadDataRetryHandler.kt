/*
 * Error-resume function for a characteristic read. A GATT characteristic error triggers a
 * reconnection followed by a new read of the same characteristic. Any other error is passed on
 * unchanged as a failed Single.
 */
package com.garnelix.ue.centurion.ble

import com.polidea.rxandroidble2.exceptions.BleGattCharacteristicException

import io.reactivex.Single
import io.reactivex.SingleSource

import java.util.UUID

import timber.log.Timber

internal class ReadDataRetryHandler(
    private val owner: BLEConnection,
    private val characteristic: UUID
) : (Throwable) -> SingleSource<out ByteArray> {
    override fun invoke(error: Throwable) : SingleSource<out ByteArray> =
        if (error is BleGattCharacteristicException) {
            Timber.w("Failed to read data. Address: ${owner.mac}. UUID: $characteristic Message: ${error.message}")
            // The read is deferred, so bleConnection is fetched only after tryReconnection
            // completes rather than when this handler runs.
            owner.tryReconnection()
                .andThen(
                    Single.defer { owner.bleConnection!!.readCharacteristic(characteristic) }
                )
        } else {
            Single.error(error)
        }
}
