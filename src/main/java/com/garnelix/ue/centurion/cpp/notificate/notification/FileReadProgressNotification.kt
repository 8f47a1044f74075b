package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * FileSystem FILE_READ_PROGRESS: the read progress in percent.
 */
class FileReadProgressNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = FileReadProgressNotification(paydata[0].toInt() and 0xFF)
    }
}
