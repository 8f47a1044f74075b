/*
 * Function object mapping an alert-foreground payload to its notification through the
 * notification's buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AlertForegroundNotification

internal object AlertForegroundParser : (ByteArray) -> AlertForegroundNotification by {
    AlertForegroundNotification.buildFromPaydata(it)
}
