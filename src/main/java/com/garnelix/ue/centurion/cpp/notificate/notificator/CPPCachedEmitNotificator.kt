package com.garnelix.ue.centurion.cpp.notificate.notificator

import com.garnelix.ue.centurion.cache.CacheProperty
import com.garnelix.ue.centurion.cache.Cacher
import com.garnelix.ue.centurion.notificate.INotification

/**
 * An emitting notificator for an event that changes a kept reply: the reply kept under [property]
 * is dropped before the event is emitted, so the next get asks the device.
 */
class CPPCachedEmitNotificator<T : INotification>(
    feature: Int,
    functionId: Int,
    private val cacher: Cacher,
    private val property: CacheProperty,
    resultParcel: (ByteArray) -> T
) : CPPEmitNotificator<T>(feature, functionId, resultParcel) {

    override fun onNotificationReceived(notification: T) {
        cacher.clearEntity(property.key)
        super.onNotificationReceived(notification)
    }
}
