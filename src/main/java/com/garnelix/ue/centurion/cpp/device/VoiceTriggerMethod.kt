/*
 * Decodes voice trigger codes: 0x00 gives BUTTON, 0x01 gives FAR_FIELD, and every other code gives
 * UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class VoiceTriggerMethod(val code: Int) {
    BUTTON(0x00),
    FAR_FIELD(0x01),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): VoiceTriggerMethod {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
