/*
 * Maps the integer security codes carried in device payloads to named Wi-Fi security types, from 0
 * to 17.
 */
package com.garnelix.ue.centurion.cpp.device

enum class WifiSecurityType(val code: Int) {
    OPEN(0),
    WEP_PSK(1),
    WEP_SHARED(2),
    WPA_TKIP_PSK(3),
    WPA_AES_PSK(4),
    WPA_MIXED_PSK(5),
    WPA2_AES_PSK(6),
    WPA2_TKIP_PSK(7),
    WPA2_MIXED_PSK(8),
    WPA_TKIP_ENT(9),
    WPA_AES_ENT(10),
    WPA_MIXED_ENT(11),
    WPA2_TKIP_ENT(12),
    WPA2_AES_ENT(13),
    WPA2_MIXED_ENT(14),
    IBSS_OPEN(15),
    WPS_OPEN(16),
    WPS_SECURE(17),
    UNKNOWN(-1);

    companion object {
        /**
         * Scans every entry in order; any code not listed, e.g. 18, falls through to UNKNOWN
         * instead of throwing.
         */
        fun fromCode(code: Int): WifiSecurityType {
            for (securityType in values()) {
                if (securityType.code == code) {
                    return securityType
                }
            }
            return UNKNOWN
        }
    }
}
