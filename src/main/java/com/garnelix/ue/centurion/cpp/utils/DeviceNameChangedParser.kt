/*
 * Function object that hands the raw payload bytes to the name-changed event's buildFromPaydata
 * factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.DeviceNameChangedEvent

internal object DeviceNameChangedParser : (ByteArray) -> DeviceNameChangedEvent by {
    DeviceNameChangedEvent.buildFromPaydata(it)
}
