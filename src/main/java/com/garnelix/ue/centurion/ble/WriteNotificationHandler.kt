/*
 * Receives each write-characteristic notification payload, logs it as a signed decimal byte list,
 * and passes the bytes to the owner.
 */
package com.garnelix.ue.centurion.ble

import java.util.Arrays

import timber.log.Timber

internal class WriteNotificationHandler(
    private val owner: BLEConnection
) : (ByteArray) -> Unit {
    override fun invoke(bytes: ByteArray) {
        Timber.d("Notification Received ${Arrays.toString(bytes)}")
        owner.onWriteCharacteristicNotification(bytes)
    }
}
