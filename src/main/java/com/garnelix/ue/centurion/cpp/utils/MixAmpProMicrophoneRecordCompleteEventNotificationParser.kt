/*
 * Supplies a MixAmpProMicrophoneRecordCompleteEventNotification for a received payload; because
 * its builder takes no arguments, the bytes are not read and any length gives the same call.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneRecordCompleteEventNotification

internal object MixAmpProMicrophoneRecordCompleteEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneRecordCompleteEventNotification> {
    override fun invoke(it: ByteArray) =
        MixAmpProMicrophoneRecordCompleteEventNotification.buildFromPayData()
}
