package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * FileSystem FILE_WRITE_PROGRESS: the write progress in percent.
 */
class FileWriteProgressNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = FileWriteProgressNotification(paydata[0].toInt() and 0xFF)
    }
}
