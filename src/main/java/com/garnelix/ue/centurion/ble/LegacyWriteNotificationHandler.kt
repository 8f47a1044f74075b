/*
 * Logs each write-characteristic notification payload as its byte values, then forwards the bytes
 * to BLEConnection's write notification handler.
 */
package com.garnelix.ue.centurion.ble

import java.util.Arrays
import timber.log.Timber

internal class LegacyWriteNotificationHandler(
    private val bleConnection: BLEConnection
) : (ByteArray) -> Unit {
    override fun invoke(payload: ByteArray) {
        Timber.d("Notification Received ${Arrays.toString(payload)}")
        bleConnection.onWriteCharacteristicNotification(payload)
    }
}
