/*
 * Decodes Wi-Fi association result codes, where 0 is WIFI_CONNECTION_SUCCESS and 1 or 2 is a
 * failure kind, while other codes give UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class WifiAssociationStatus(val code: Int) {

    WIFI_CONNECTION_SUCCESS(0),
    AUTHENTICATION_FAIL(1),
    ASSOCIATION_FAIL(2),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): WifiAssociationStatus {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
