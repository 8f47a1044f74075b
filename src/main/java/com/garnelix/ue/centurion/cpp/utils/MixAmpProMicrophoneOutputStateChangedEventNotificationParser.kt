/*
 * Returns whatever MixAmpProMicrophoneOutputStateChangedEventNotification.buildFromPayData builds
 * from the raw payload bytes, which are passed unchanged; any validation of the output state data
 * lives in that factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProMicrophoneOutputStateChangedEventNotification

/** Microphone output state change. */
internal object MixAmpProMicrophoneOutputStateChangedEventNotificationParser :
    Function1<ByteArray, MixAmpProMicrophoneOutputStateChangedEventNotification> {
    override fun invoke(it: ByteArray): MixAmpProMicrophoneOutputStateChangedEventNotification =
        MixAmpProMicrophoneOutputStateChangedEventNotification.buildFromPayData(it)
}
