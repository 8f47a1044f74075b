/*
 * Delegates decoding of noise gate payloads to
 * MixAmpProMicrophoneNoiseGateChangedEventNotification.buildFromPayData, handing over the byte
 * array unchanged; this object performs no length or value checks itself.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneNoiseGateChangedEventNotification

/** Microphone noise gate change. */
internal object MixAmpProMicrophoneNoiseGateChangedEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneNoiseGateChangedEventNotification> {
    override fun invoke(it: ByteArray): MixAmpProMicrophoneNoiseGateChangedEventNotification =
        MixAmpProMicrophoneNoiseGateChangedEventNotification.buildFromPayData(it)
}
