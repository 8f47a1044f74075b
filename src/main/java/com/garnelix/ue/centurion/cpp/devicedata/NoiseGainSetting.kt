/*
 * Reads a noise gain setting from three unsigned payload bytes.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class NoiseGainSetting(minGain : Int, maxGain : Int, steps : Int) {
    val minGain: Int = minGain
    val maxGain: Int = maxGain
    val steps: Int = steps
    companion object {

        fun buildFromPaydata(paydata: ByteArray): NoiseGainSetting {
            val unpacker = CPPDataUnpacker(paydata)
            // Arguments evaluate left to right, so successive bytes become min gain, max gain and
            // steps in that order.
            return NoiseGainSetting(
                unpacker.unsignedByte.toInt(),
                unpacker.unsignedByte.toInt(),
                unpacker.unsignedByte.toInt()
            )
        }
    }
}
