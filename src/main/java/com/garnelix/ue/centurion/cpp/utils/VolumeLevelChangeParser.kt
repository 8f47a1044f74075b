/*
 * Callable object that turns a raw volume-level-change payload into its notification via
 * buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.VolumeLevelChangeNotification

internal object VolumeLevelChangeParser : (ByteArray) -> VolumeLevelChangeNotification by {
    VolumeLevelChangeNotification.buildFromPaydata(it)
}
