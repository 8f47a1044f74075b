package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.notificate.INotification

/**
 * An event that carries the new value of one device property.
 */
open class PropertyChangedEvent<T>(val value: T) : INotification {
    override fun toString(): String = "${javaClass.simpleName}($value)"
}
