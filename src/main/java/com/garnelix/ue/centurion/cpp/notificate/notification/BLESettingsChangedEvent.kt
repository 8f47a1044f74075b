package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * RemotePowerSet BLESettingsChanged: whether the BLE remote power-on is enabled.
 */
class BLESettingsChangedEvent(value: Boolean) : PropertyChangedEvent<Boolean>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = BLESettingsChangedEvent(paydata[0].toInt() != 0)
    }
}
