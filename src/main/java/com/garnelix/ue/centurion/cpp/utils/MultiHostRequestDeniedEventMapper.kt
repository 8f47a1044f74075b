/*
 * Singleton function object that turns a raw payload byte array into a
 * MultiHostRequestDeniedEventNotification, leaving all parsing to buildFromPayData on that class.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.MultiHostRequestDeniedEventNotification

internal object MultiHostRequestDeniedEventMapper :
    (ByteArray) -> MultiHostRequestDeniedEventNotification {
    override fun invoke(it: ByteArray): MultiHostRequestDeniedEventNotification {
        return MultiHostRequestDeniedEventNotification.buildFromPayData(it)
    }
}
