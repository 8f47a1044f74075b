/*
 * Implements the ByteArray-to-notification function type by delegating to a lambda that calls
 * buildFromPaydata on the payload.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AVSClientStatusChangedNotification

internal object AvsClientStatusChangedParser : (ByteArray) -> AVSClientStatusChangedNotification by {
    AVSClientStatusChangedNotification.buildFromPaydata(it)
}
