/*
 * Decodes Wi-Fi connection stage codes 0x00 to 0x03, which rise from NOT_CONNECTED to
 * INTERNET_CONNECTED, and other codes give UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class WifiConnectionStatus(val code: Int) {

    NOT_CONNECTED(0x00),
    AP_CONNECTED(0x01),
    ID_ADDRESS_OBTAINED(0x02),
    INTERNET_CONNECTED(0x03),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): WifiConnectionStatus {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
