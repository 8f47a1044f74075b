/*
 * Supplies a MixAmpProMicRecordPlaybackCompleteEventNotification for a received payload; its
 * builder takes no arguments, so the bytes, even an empty array, are never read.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicRecordPlaybackCompleteEventNotification

internal object MixAmpProMicRecordPlaybackCompleteEventNotificationParser :
    Function1<ByteArray, MixAmpProMicRecordPlaybackCompleteEventNotification> {
    override fun invoke(it: ByteArray) =
        MixAmpProMicRecordPlaybackCompleteEventNotification.buildFromPayData()
}
