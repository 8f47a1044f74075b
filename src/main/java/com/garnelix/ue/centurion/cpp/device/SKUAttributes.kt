/*
 * Decodes SKU attribute codes: 0x00 is REGULAR, 0x01 is AVS, and anything else is UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class SKUAttributes(val code: Int) {
    REGULAR(0x00),
    AVS(0x01),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): SKUAttributes {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
