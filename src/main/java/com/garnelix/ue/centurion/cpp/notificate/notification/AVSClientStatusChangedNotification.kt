package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * AVS AVS_CLIENT_STATUS: the AVS client state code.
 */
class AVSClientStatusChangedNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = AVSClientStatusChangedNotification(paydata[0].toInt() and 0xFF)
    }
}
