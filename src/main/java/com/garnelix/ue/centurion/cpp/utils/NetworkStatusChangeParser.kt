/*
 * Callable object that passes the raw payload bytes straight to the network-status notification's
 * buildFromPaydata factory.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.NetworkStatusChangeNotification

internal object NetworkStatusChangeParser : (ByteArray) -> NetworkStatusChangeNotification by {
    NetworkStatusChangeNotification.buildFromPaydata(it)
}
