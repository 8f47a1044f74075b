/*
 * Maps numeric product ids to device types; fromCode returns the first entry, in declaration
 * order, whose code matches, and UNKNOWN otherwise.
 */
package com.garnelix.ue.centurion.ble

import com.garnelix.ue.centurion.devicedata.DeviceType
import timber.log.Timber

enum class BLEPid(val code: Int, val type: DeviceType) {
    Carbonite(0x0321, DeviceType.Carbonite),
    BoontaEvePS(0x0320, DeviceType.BoontaEvePS),
    /**
     * This entry shares code 0x0320 with BoontaEvePS, so fromCode(0x0320) returns BoontaEvePS and
     * this entry is reachable only by direct reference.
     */
    BoontaEveXBOX(0x0320, DeviceType.BoontaEveXBOX),
    MAXIMUS(0x0300, DeviceType.Maximus),
    MANHATTAN(0x0301, DeviceType.Manhattan),
    BROOKLYN(0x0302, DeviceType.Brooklyn),
    JAYBIRD_FELIX(0x0303, DeviceType.Unknown),
    JAYBIRD_KILIAN(0x0304, DeviceType.Unknown),
    JAYBIRD_BLOT(0x0305, DeviceType.Unknown),
    MOTORCITY_MANHATTANS_SPARTAN(0x0306, DeviceType.MotorCity),
    MULBERRIES(0x0307, DeviceType.Mulberries),
    ROUGEONE(0x0323, DeviceType.RougeOne),
    BRYCECANYON(0x0332, DeviceType.BryceCanyon),
    VOSS(0x033b, DeviceType.Voss),
    YELLOW_STONE(0x033C, DeviceType.YellowStone),
    LUMA(0x033e, DeviceType.Luma),
    QUAKE(0x0342, DeviceType.Quake),
    UNKNOWN(-1, DeviceType.Unknown);

    companion object {
        /**
         * Byte.toInt sign-extends to the range -128 to 127, where only UNKNOWN's -1 matches an
         * entry.
         */
        fun fromCode(code: Byte) = fromCode(code.toInt())
        fun fromCode(code: Int): BLEPid {
            // The log message repeats the same search that the return statement performs.
            Timber.d("BLEPid fromCode it.code == code => ${values().find { it.code == code } ?: UNKNOWN}")
            return values().find { it.code == code } ?: UNKNOWN
        }
    }
}
