/*
 * Builds a field-less settings-change notification; the payload must be non-null, but its bytes
 * are not read.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.DataUnpacker

/**
 * Notification when the device settings are changed.
 */
internal class MixAmpProDeviceSettingsChangeEvent : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProDeviceSettingsChangeEvent {
            // checkNotNull throws NullPointerException when the payload is null.
            val checkedData = Preconditions.checkNotNull(payData)
            DataUnpacker(checkedData)
            return MixAmpProDeviceSettingsChangeEvent()
        }
    }
}
