/*
 * Function object mapping an alert-background payload to its notification through the
 * notification's buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AlertBackgroundNotification

internal object AlertBackgroundParser : (ByteArray) -> AlertBackgroundNotification by {
    AlertBackgroundNotification.buildFromPaydata(it)
}
