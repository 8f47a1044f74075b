/*
 * Names channel positions by code; fromCode widens the byte to a signed Int, and unmatched values
 * give UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class ChannelPosition(val code: Int) {
    RESERVED(0x00), LEFT(0x01), RIGHT(0x02), CENTER(0x03), UNKNOWN(-0x1);

    companion object {
        fun fromCode(code: Byte): ChannelPosition {
            return values().firstOrNull { it.code == code.toInt() } ?: UNKNOWN
        }
    }
}
