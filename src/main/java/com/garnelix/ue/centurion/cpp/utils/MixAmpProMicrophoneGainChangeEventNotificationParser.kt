/*
 * Decodes gain payloads by passing the bytes unchanged to
 * MixAmpProMicrophoneGainChangeEventNotification.buildFromPayData; the singleton works as a
 * ByteArray-to-notification function and adds no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneGainChangeEventNotification

/** Microphone gain change notification. */
internal object MixAmpProMicrophoneGainChangeEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneGainChangeEventNotification> {
    override fun invoke(it: ByteArray): MixAmpProMicrophoneGainChangeEventNotification =
        MixAmpProMicrophoneGainChangeEventNotification.buildFromPayData(it)
}
