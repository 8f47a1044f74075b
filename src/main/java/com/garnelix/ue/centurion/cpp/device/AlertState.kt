/*
 * Pairs each alert state with an integer code; fromCode searches all values in declaration order.
 */
package com.garnelix.ue.centurion.cpp.device

enum class AlertState(val code: Int) {
    STOPPED(0x0),
    STARTED(0x01),
    FOREGROUND(0x02),
    BACKGROUND(0x03),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): AlertState {
            for (enumObj in values()) {
                if (enumObj.code == code) return enumObj
            }
            // Codes outside the table, such as 4, give UNKNOWN.
            return UNKNOWN
        }
    }
}
