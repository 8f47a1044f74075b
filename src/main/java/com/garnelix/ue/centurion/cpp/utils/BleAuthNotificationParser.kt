/*
 * Callable object that turns a raw payload into an authorization-status notification using its
 * buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.AuthorizationStatusNotification

internal object BleAuthNotificationParser : (ByteArray) -> AuthorizationStatusNotification by {
    AuthorizationStatusNotification.buildFromPaydata(it)
}
