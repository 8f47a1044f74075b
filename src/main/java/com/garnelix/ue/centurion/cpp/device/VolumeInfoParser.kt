/*
 * Reads the reply's first byte as unsigned and returns it as an Int, so 0xFF gives 255.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

object VolumeInfoParser : (ByteArray) -> Int {

    override fun invoke(it: ByteArray): Int {
        val inputLevelSteps = CPPDataUnpacker(it).unsignedByte
        return inputLevelSteps.toInt()
    }
}
