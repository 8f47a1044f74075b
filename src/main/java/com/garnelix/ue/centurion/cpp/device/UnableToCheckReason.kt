/*
 * Decodes codes 0x00 to 0x02, the same values OTACheckError uses, into entries, and fromCode
 * returns UNKNOWN for any other code.
 */
package com.garnelix.ue.centurion.cpp.device

enum class UnableToCheckReason(val code: Int) {
    PENDING(0x00),
    NETWORK_NOT_CONNECTED(0x01),
    OTA_SERVER_DOWN(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): UnableToCheckReason {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
