/*
 * Names file access modes by byte code; fromCode widens the byte and returns UNKNOWN on no match.
 */
package com.garnelix.ue.centurion.cpp.device

enum class FileAccess(val code: Int) {
    READ(0x01), WRITE(0x02), APPEND(0x03), UNKNOWN(-0x1);

    companion object {
        fun fromCode(code: Byte): FileAccess {
            return values().firstOrNull { it.code == code.toInt() } ?: UNKNOWN
        }
    }
}
