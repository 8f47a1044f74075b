/*
 * Callable object that builds a receiver-count notification from the payload via buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.ReceiverCountNotification

internal object ReceiverCountParser : (ByteArray) -> ReceiverCountNotification by {
    ReceiverCountNotification.buildFromPaydata(it)
}
