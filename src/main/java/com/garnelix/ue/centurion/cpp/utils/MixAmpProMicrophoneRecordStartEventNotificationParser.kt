/*
 * Supplies a MixAmpProMicrophoneRecordStartEventNotification for a received payload by calling its
 * argument-free builder, so the payload bytes are never read.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneRecordStartEventNotification

internal object MixAmpProMicrophoneRecordStartEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneRecordStartEventNotification> {
    override fun invoke(it: ByteArray) = MixAmpProMicrophoneRecordStartEventNotification.buildFromPayData()
}
