/*
 * Singleton function object that turns a raw payload byte array into a
 * DongleConnectionChangedNotification by handing it to buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.DongleConnectionChangedNotification

internal object DongleConnectionChangedMapper : (ByteArray) -> DongleConnectionChangedNotification {
    override fun invoke(it: ByteArray): DongleConnectionChangedNotification {
        return DongleConnectionChangedNotification.buildFromPaydata(it)
    }
}
