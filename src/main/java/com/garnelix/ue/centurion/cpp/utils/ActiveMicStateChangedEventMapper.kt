/*
 * Singleton function object that turns a raw payload byte array into an
 * ActiveMicStateChangedEventNotification, leaving all parsing to buildFromPayData on that class.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveMicStateChangedEventNotification

internal object ActiveMicStateChangedEventMapper : (ByteArray) -> ActiveMicStateChangedEventNotification {
    override fun invoke(it: ByteArray): ActiveMicStateChangedEventNotification {
        return ActiveMicStateChangedEventNotification.buildFromPayData(it)
    }
}
