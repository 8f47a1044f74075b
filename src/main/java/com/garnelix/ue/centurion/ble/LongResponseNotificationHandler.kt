/*
 * Receives each notification payload from the long-response characteristic, logs it as a signed
 * decimal byte list such as [1, -2, 3], and forwards the raw bytes to the owner.
 */
package com.garnelix.ue.centurion.ble

import java.util.Arrays

import timber.log.Timber

internal class LongResponseNotificationHandler(
    private val owner: BLEConnection
) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        Timber.d("Long Notification Received ${Arrays.toString(bytes)}")
        owner.onLongResponseCharacteristicNotification(bytes)
    }
}
