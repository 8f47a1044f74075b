/*
 * Callable object that converts a raw payload into an earcon-setting-changed event via the event's
 * buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.EarconSettingChangedEvent

internal object EarconSettingChangedParser : (ByteArray) -> EarconSettingChangedEvent by {
    EarconSettingChangedEvent.buildFromPaydata(it)
}
