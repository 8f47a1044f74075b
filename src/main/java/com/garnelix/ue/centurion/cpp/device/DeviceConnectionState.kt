/*
 * Names device connection states by numeric code; fromCode returns the matching entry, or UNKNOWN
 * for any code outside 0 to 5.
 */
package com.garnelix.ue.centurion.cpp.device

enum class DeviceConnectionState(val code: Int) {
    NOT_CONNECTED(0x00), CONNECTED(0x01), IP_ADDRESS_OBTAINED(0x02), INTERNET_CONNECTED(0x03), DISCONNECTING(0x04), CONNECTING(0x05), UNKNOWN(-0x1);

    companion object {
        fun fromCode(code: Int): DeviceConnectionState {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
