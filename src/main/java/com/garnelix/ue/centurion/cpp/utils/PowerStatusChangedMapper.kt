/*
 * Singleton function object that turns a raw payload byte array into a
 * PowerStatusChangedNotification by handing it to buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.PowerStatusChangedNotification

internal object PowerStatusChangedMapper : (ByteArray) -> PowerStatusChangedNotification {
    override fun invoke(it: ByteArray): PowerStatusChangedNotification {
        return PowerStatusChangedNotification.buildFromPaydata(it)
    }
}
