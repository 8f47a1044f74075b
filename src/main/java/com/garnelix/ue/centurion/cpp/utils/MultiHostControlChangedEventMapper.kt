/*
 * Singleton function object that turns a raw payload byte array into a
 * MultiHostControlChangedEventNotification, leaving all parsing to buildFromPayData on that class.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlChangedEventNotification

internal object MultiHostControlChangedEventMapper :
    (ByteArray) -> MultiHostControlChangedEventNotification {
    override fun invoke(it: ByteArray): MultiHostControlChangedEventNotification {
        return MultiHostControlChangedEventNotification.buildFromPayData(it)
    }
}
