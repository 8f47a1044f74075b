/*
 * Callable object that turns a raw advance-volume-level-change payload into its notification by
 * delegating to buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AdvanceVolumeLevelChangeNotification

internal object AdvanceVolumeLevelChangeParser :
    (ByteArray) -> AdvanceVolumeLevelChangeNotification by {
    AdvanceVolumeLevelChangeNotification.buildFromPaydata(it)
}
