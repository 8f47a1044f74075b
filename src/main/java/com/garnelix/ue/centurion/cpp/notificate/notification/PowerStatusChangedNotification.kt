package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * PowerState POWER_STATE_CHANGE: whether the device is powered on.
 */
class PowerStatusChangedNotification(value: Boolean) : PropertyChangedEvent<Boolean>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = PowerStatusChangedNotification(paydata[0].toInt() != 0)
    }
}
