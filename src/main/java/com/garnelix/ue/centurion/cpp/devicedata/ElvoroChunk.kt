/*
 * Decodes a length-prefixed chunk: an unsigned 16-bit size followed by that many bytes.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class ElvoroChunk(val chunkSize: Int, val chunk: ByteArray) {
    companion object {
        fun buildFromPayData(payData: ByteArray): ElvoroChunk {
            val dataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            val chunkSize: Int = dataUnpacker.uShort
            // Reads exactly as many bytes as the prefix states, so a prefix of 4 consumes the next
            // four bytes.
            val chunk = dataUnpacker.getByteArray(chunkSize)
            return ElvoroChunk(chunkSize, chunk)
        }
    }
}
