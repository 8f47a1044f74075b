/*
 * Callable object that converts a file-write progress payload into its notification via
 * buildFromPaydata, unchanged in between.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.FileWriteProgressNotification

internal object FileWriteProgressParser : (ByteArray) -> FileWriteProgressNotification by {
    FileWriteProgressNotification.buildFromPaydata(it)
}
