/*
 * Logs each long-response payload as its list of byte values, then hands the bytes to
 * BLEConnection's long-response handler.
 */
package com.garnelix.ue.centurion.ble

import java.util.Arrays
import timber.log.Timber

internal class LegacyLongResponseNotificationHandler(
    private val bleConnection: BLEConnection
) : (ByteArray) -> Unit {
    override fun invoke(payload: ByteArray) {
        Timber.d("Long Notification Received ${Arrays.toString(payload)}")
        bleConnection.onLongResponseCharacteristicNotification(payload)
    }
}
