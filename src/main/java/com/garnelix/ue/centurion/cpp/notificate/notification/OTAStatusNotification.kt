package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * OTA OTA_STATUS: the OTA status code.
 */
class OTAStatusNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = OTAStatusNotification(paydata[0].toInt() and 0xFF)
    }
}
