/*
 * Supplies a MixAmpProMicRecordPlaybackStartEventNotification for a received payload; the builder
 * is called without arguments, so the payload content plays no part.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicRecordPlaybackStartEventNotification

internal object MixAmpProMicRecordPlaybackStartEventNotificationParser :
    Function1<ByteArray, MixAmpProMicRecordPlaybackStartEventNotification> {
    override fun invoke(it: ByteArray) =
        MixAmpProMicRecordPlaybackStartEventNotification.buildFromPayData()
}
