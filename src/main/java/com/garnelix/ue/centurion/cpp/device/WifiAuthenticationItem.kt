/*
 * Decodes Wi-Fi credential item codes 0 to 2 (passphrase, user name, password) through fromCode,
 * which returns UNKNOWN for anything else.
 */
package com.garnelix.ue.centurion.cpp.device

/**
 * Wi-Fi authentication credential items.
 */
enum class WifiAuthenticationItem(val code: Int) {
    PASSPHRASE(0),
    USER_NAME(1),
    PASSWORD(2),

    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): WifiAuthenticationItem {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
