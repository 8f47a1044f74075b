/*
 * Decodes OTA check error codes with a linear search over the entries, so any code outside 0x00 to
 * 0x02 yields UNKNOWN.
 */
package com.garnelix.ue.centurion.cpp.device

enum class OTACheckError(val code: Int) {
    PENDING(0x00),
    NETWORK_NOT_CONNECTED(0x01),
    OTA_SERVER_DOWN(0x02),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): OTACheckError {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
