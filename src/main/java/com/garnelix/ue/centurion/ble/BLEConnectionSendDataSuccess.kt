/*
 * Success callback for a characteristic write: it logs the payload size and hex value, then passes
 * the written bytes to connection.onDataSent.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.utils.toFancyHexString
import java.util.UUID
import timber.log.Timber

internal class BLEConnectionSendDataSuccess(private val connection: BLEConnection, private val characteristic: UUID) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        Timber.d(" Connection payload size ${it.size}")
        Timber.d("On characteristic written. Address: ${connection.mac} UUID: $characteristic Value: ${it.toFancyHexString()}")
        connection.onDataSent(it)
    }
}
