/*
 * Callable object that converts a file-read progress payload into its notification via
 * buildFromPaydata, unchanged in between.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.notificate.notification.FileReadProgressNotification

internal object FileReadProgressParser : (ByteArray) -> FileReadProgressNotification by {
    FileReadProgressNotification.buildFromPaydata(it)
}
