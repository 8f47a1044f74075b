/*
 * Decodes voice assistant mode codes 0 to 3, where 0 is DISABLE, and fromCode maps any other
 * integer to UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class VoiceAssistantMode(val code: Int) {
    DISABLE(0),
    AMAZON_VOICE_SERVICE(1),
    GOOGLE_NOW(2),
    SIRI(3),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): VoiceAssistantMode {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
