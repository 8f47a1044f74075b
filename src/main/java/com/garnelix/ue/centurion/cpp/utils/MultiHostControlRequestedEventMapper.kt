/*
 * Singleton function object that maps a raw payload byte array to a
 * MultiHostControlRequestedEventNotification by passing it unchanged to that class's
 * buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostControlRequestedEventNotification

internal object MultiHostControlRequestedEventMapper :
    (ByteArray) -> MultiHostControlRequestedEventNotification {
    override fun invoke(it: ByteArray): MultiHostControlRequestedEventNotification {
        return MultiHostControlRequestedEventNotification.buildFromPayData(it)
    }
}
