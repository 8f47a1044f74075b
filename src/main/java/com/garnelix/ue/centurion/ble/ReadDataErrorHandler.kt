/*
 * Error callback for a characteristic read that sorts failures by type. A disconnect or a missing
 * characteristic is only logged as a warning. Any other error is logged as an error, and the
 * owner's connection is then dropped.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.applyConnectivityTaskSchedulers
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException

import java.util.UUID

import timber.log.Timber

internal class ReadDataErrorHandler(
    private val owner: BLEConnection,
    private val characteristic: UUID
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (error) {
            is BleDisconnectedException -> {
                Timber.w("Failed to read data. Address: ${owner.mac}. UUID: $characteristic Message: ${error.message}")
            }
            is BleCharacteristicNotFoundException -> {
                Timber.w("Failed to read data. Address: ${owner.mac}. UUID: $characteristic Message: ${error.message}")
            }
            else -> {
                Timber.e("Failed to read data. Drop connection. Address: ${owner.mac}. UUID: $characteristic Message: ${error.message}")
                // The disconnect runs on the connectivity schedulers, and its own failures go to
                // ReadDataDisconnectErrorHandler. Success needs no action.
                owner.disconnect().applyConnectivityTaskSchedulers().subscribe({ }, ReadDataDisconnectErrorHandler)
            }
        }
    }
}
