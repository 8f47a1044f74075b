/*
 * Turns a raw payload into an AudioModeChangedNotification by passing the bytes unchanged to its
 * buildFromPaydata factory, adding no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AudioModeChangedNotification

internal object AudioModeChangedNotificationParser : Function1<ByteArray, AudioModeChangedNotification> {
    override fun invoke(it: ByteArray): AudioModeChangedNotification {
        return AudioModeChangedNotification.buildFromPaydata(it)
    }
}
