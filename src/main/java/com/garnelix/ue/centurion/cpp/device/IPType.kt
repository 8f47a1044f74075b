/*
 * Maps the integer IP type codes to enum entries, and fromCode returns UNKNOWN for any unlisted
 * code, such as 5.
 */
package com.garnelix.ue.centurion.cpp.device

/**
 * Types of IP addresses.
 */
enum class IPType(val code: Int) {
    NO_IP(0x00),
    IPV4(0x01),
    IPV6(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): IPType {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
