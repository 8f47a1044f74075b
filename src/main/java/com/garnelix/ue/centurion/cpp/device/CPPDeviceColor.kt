/*
 * Maps numeric colour codes to colour entries, each tied to a DeviceType, and turns a raw code
 * back into an entry through fromCode.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.devicedata.IDeviceColor

enum class CPPDeviceColor(
    override val code: Int,
    override val type: DeviceType,
) :
    IDeviceColor {
    /**
     * Brooklyn colours use consecutive codes 0x0100 to 0x0105, and the Manhattan entries continue
     * from 0x0106 to 0x010B.
     */
    BROOKLYN_PALE_GREY(0x0100, DeviceType.Brooklyn),
    BROOKLYN_SUPER_LEMON(0x0101, DeviceType.Brooklyn),
    BROOKLYN_DEEP_SEA(0x0102, DeviceType.Brooklyn),
    BROOKLYN_TIBETAN_RED(0x0103, DeviceType.Brooklyn),
    BROOKLYN_TRUE_BLUE(0x0104, DeviceType.Brooklyn),
    BROOKLYN_GRAPHITE(0x0105, DeviceType.Brooklyn),
    MANHATTAN_PALE_GREY(0x0106, DeviceType.Manhattan),
    MANHATTAN_SUPER_LEMON(0x0107, DeviceType.Manhattan),
    MANHATTAN_DEEP_SEA(0x0108, DeviceType.Manhattan),
    MANHATTAN_TIBETAN_RED(0x0109, DeviceType.Manhattan),
    MANHATTAN_TRUE_BLUE(0x010A, DeviceType.Manhattan),
    MANHATTAN_GRAPHITE(0x010B, DeviceType.Manhattan),
    MOTOR_CITY_BLACK(0x0425, DeviceType.MotorCity),
    MOTOR_CITY_BLUE(0x042C, DeviceType.MotorCity),
    /**
     * Fallback entry that fromCode returns when no code matches.
     */
    UNKNOWN(-1, DeviceType.Unknown);

    companion object {
        /**
         * Searches the entries in declaration order for the first one with this code, so 0x0425
         * gives MOTOR_CITY_BLACK and 0x9999 gives UNKNOWN.
         */
        fun fromCode(code: Int): CPPDeviceColor {
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
