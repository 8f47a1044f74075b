/*
 * Pairs the two alert types, alarm and timer, with integer codes; fromCode returns UNKNOWN for any
 * other code.
 */
package com.garnelix.ue.centurion.cpp.device

enum class AlertType(val code: Int) {
    ALARM(0x0),
    TIMER(0x01),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): AlertType {
            for (enumObj in values()) {
                if (enumObj.code == code) return enumObj
            }
            return UNKNOWN
        }
    }

}
