/*
 * Takes the trigger code from the first payload byte, masked to 0..255; any later bytes are
 * ignored.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

/**
 * VoiceAssistant VOICE_TRIGGER: the trigger code.
 */
class VoiceTriggerNotification(value: Int) : PropertyChangedEvent<Int>(value) {
    companion object {
        fun buildFromPaydata(paydata: ByteArray) = VoiceTriggerNotification(paydata[0].toInt() and 0xFF)
    }
}
