/*
 * Maps channel source codes 0x00 to 0x03, two Bluetooth inputs, AUX and optical, to named values;
 * fromCode gives UNKNOWN otherwise.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class ChannelSource(val code: Int) {
    BLUETOOTH_1(0x00),
    BLUETOOTH_2(0x01),
    AUX(0x02),
    OPTICAL(0x03),
    UNKNOWN(-1);

    companion object {
        fun fromCode(code: Int): ChannelSource {
            for (value in values()) {
                if (value.code == code) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
