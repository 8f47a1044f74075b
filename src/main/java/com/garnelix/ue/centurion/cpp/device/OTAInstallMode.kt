/*
 * Decodes OTA install mode codes: 0x00 gives AUTOMATIC, 0x01 gives MANUAL, and every other value
 * gives UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class OTAInstallMode(val code: Int) {
    AUTOMATIC(0x00),
    MANUAL(0x01),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): OTAInstallMode {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
