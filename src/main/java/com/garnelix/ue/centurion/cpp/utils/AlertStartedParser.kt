/*
 * Callable object that builds an alert-started notification from raw payload bytes via
 * buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AlertStartedNotification

internal object AlertStartedParser : (ByteArray) -> AlertStartedNotification by {
    AlertStartedNotification.buildFromPaydata(it)
}
