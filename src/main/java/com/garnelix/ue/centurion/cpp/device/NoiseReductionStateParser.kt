/*
 * Reads the noise reduction state as one unsigned byte and widens it to an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object NoiseReductionStateParser : (ByteArray) -> Int {
    override fun invoke(input: ByteArray): Int {
        // A fresh unpacker makes only one read here, so any payload bytes after that value go
        // unused.
        return CPPDataUnpacker(input).unsignedByte.toInt()
    }

}
