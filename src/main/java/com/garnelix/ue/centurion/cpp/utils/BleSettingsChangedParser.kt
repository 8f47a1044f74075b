/*
 * Function object that hands the raw payload bytes to the settings-changed event's
 * buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.BLESettingsChangedEvent

internal object BleSettingsChangedParser : (ByteArray) -> BLESettingsChangedEvent by {
    BLESettingsChangedEvent.buildFromPaydata(it)
}
