/*
 * Maps numeric codes to named daisy chain colors.
 */
package com.garnelix.ue.centurion.daisychain

enum class DaisyChainColors(val code: Int) {
    RED(1),
    GREEN(2),
    BLUE(3),
    PINK(4),
    PURPLE(5),
    CYAN(6),
    UNKNOWN(255);

    companion object {
        /**
         * A linear scan; an unmatched code such as 7 falls back to UNKNOWN, the same result as
         * code 255.
         */
        fun getByCode(code: Int): DaisyChainColors {
            for (item in values()) {
                if (item.code == code) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
