package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * Earcon EarconSettingChangedEvent: whether the prompts are enabled.
 */
class EarconSettingChangedEvent(value: Boolean) : PropertyChangedEvent<Boolean>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = EarconSettingChangedEvent(paydata[0].toInt() != 0)
    }
}
