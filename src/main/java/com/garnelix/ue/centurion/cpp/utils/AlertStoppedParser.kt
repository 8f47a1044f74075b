/*
 * Callable object that builds an alert-stopped notification from raw payload bytes via
 * buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AlertStoppedNotification

internal object AlertStoppedParser : (ByteArray) -> AlertStoppedNotification by {
    AlertStoppedNotification.buildFromPaydata(it)
}
