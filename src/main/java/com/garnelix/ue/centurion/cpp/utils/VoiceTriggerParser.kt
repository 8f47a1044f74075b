/*
 * Callable object that builds a voice-trigger notification from the payload via buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.VoiceTriggerNotification

internal object VoiceTriggerParser : (ByteArray) -> VoiceTriggerNotification by {
    VoiceTriggerNotification.buildFromPaydata(it)
}
