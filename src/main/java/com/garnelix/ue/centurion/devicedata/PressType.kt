/*
 * Maps button press codes to press kinds; any code other than 1, 3 or 4, such as 2, resolves to
 * UNKNOWN.
 */
package com.garnelix.ue.centurion.devicedata

enum class PressType(val code: Int) {
    LONG(1),
    LONG_POWER(3),
    ADD_PLAYLIST_COMBINATION(4),
    UNKNOWN(-1);

    companion object {
        fun getByCode(code: Int): PressType {
            for (type in values()) {
                if (type.code == code) {
                    return type
                }
            }
            return UNKNOWN
        }
    }
}
