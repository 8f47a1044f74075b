/*
 * Success callback for a characteristic read that logs the value as hex, together with the device
 * address and UUID, then hands the bytes to the owner's onDataSent.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.toFancyHexString

import java.util.UUID

import timber.log.Timber

internal class ReadDataSuccessHandler(
    private val owner: BLEConnection,
    private val characteristic: UUID
) : (ByteArray) -> Unit {
    override fun invoke(value: ByteArray) {
        Timber.d("On characteristic read. Address: ${owner.mac} UUID: $characteristic Value: ${value.toFancyHexString()}")
        owner.onDataSent(value)
    }

}
