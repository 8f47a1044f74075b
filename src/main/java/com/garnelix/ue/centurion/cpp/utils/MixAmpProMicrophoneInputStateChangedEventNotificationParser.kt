/*
 * Passes the raw payload unchanged to
 * MixAmpProMicrophoneInputStateChangedEventNotification.buildFromPayData and returns its result,
 * so all decoding of the input state bytes happens in that factory, not here.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneInputStateChangedEventNotification

/** Microphone input state change. */
internal object MixAmpProMicrophoneInputStateChangedEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneInputStateChangedEventNotification> {
    override fun invoke(it: ByteArray): MixAmpProMicrophoneInputStateChangedEventNotification =
        MixAmpProMicrophoneInputStateChangedEventNotification.buildFromPayData(it)
}
