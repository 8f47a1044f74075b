/*
 * Decodes sidetone level limits from three consecutive unsigned bytes: minimum gain, maximum gain
 * and step count.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class HeadsetGetSidetoneLevelSettings(
    val mingain: Int,
    val maxgain: Int,
    val steps: Int
) {
    companion object {
        fun buildFromPaydata(
            paydata: ByteArray
        ): HeadsetGetSidetoneLevelSettings {
            val dataUnpacker = CPPDataUnpacker(paydata)

            // Each byte is read unsigned, so every value lies in 0..255; for example, 0xFF gives
            // 255.
            val mingain = dataUnpacker.unsignedByte.toInt()

            val maxgain = dataUnpacker.unsignedByte.toInt()

            val steps = dataUnpacker.unsignedByte.toInt()

            return HeadsetGetSidetoneLevelSettings(
                mingain,
                maxgain,
                steps
            )
        }
    }
}
