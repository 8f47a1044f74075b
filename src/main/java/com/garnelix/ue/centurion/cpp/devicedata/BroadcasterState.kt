/*
 * Maps broadcaster state codes 0x00 to 0x02 to named states; fromCode returns UNKNOWN for any
 * other code.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class BroadcasterState(val code: Int) {
    NOT_STARTED(0x00),
    STARTED(0x01),
    PLAYING(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): BroadcasterState {
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
