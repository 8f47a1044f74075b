/*
 * Decodes streaming status codes 0x00 to 0x03 into entries, and fromCode maps every other code to
 * UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class StreamingStatus(val code: Int) {
    NO_STREAMING(0x00),
    BT(0x01),
    WIFI(0x02),
    BROADCAST(0x03),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): StreamingStatus {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
