/*
 * Decodes low-power control data, reducing the first payload byte to a single 0 or 1 standby flag.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt

class LowPowerModeControlInfo(val standByMode: Int) {
    companion object {
        // Standby mode is bit 0 of the first byte
        fun buildFromPaydata(paydata: ByteArray): LowPowerModeControlInfo {
            // Other bits are ignored, so 0x03 and 0x01 both give 1, and 0x02 gives 0.
            val standByMode = DataUnpacker(paydata).byte.toUByte().toInt().checkBit(0).toInt()
            return LowPowerModeControlInfo(standByMode)
        }
    }
}
