/*
 * Decodes a debug-chunk payload into a submodule index, a two-byte submodule count and one
 * availability flag per submodule, read in that wire order through CPPDataUnpacker.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

internal class ElvoroDebugChunkNotification(val subModuleIndex:Int,
                                              val subModulesCount:Int,
                                              val availableChunk:List<Boolean>) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): ElvoroDebugChunkNotification {
            val dataUnPacker = CPPDataUnpacker(payData)

            //submodule index for which the payload data corresponds
            val subModuleIndex = dataUnPacker.getUnsignedByte().toInt()
            // The two count bytes come low byte first, so 0x03 then 0x01 give 3 + 256 = 259 flags
            // to read.
            val subModulesCount = littleEndianConversion(byteArrayOf(
                dataUnPacker.getUnsignedByte().toByte(),
                dataUnPacker.getUnsignedByte().toByte())
            )
            val availableChunk = mutableListOf<Boolean>()
            for(i in 0 until subModulesCount) {
                // Only a byte equal to 1 means available; any other value gives false.
                availableChunk.add(dataUnPacker.getUnsignedByte().toInt() == 1)
            }

            return ElvoroDebugChunkNotification(subModuleIndex, subModulesCount,availableChunk)
        }

        // Combines the bytes, shifting each one by 8 bits per position
        private fun littleEndianConversion(bytes: ByteArray): Int {
            var result = 0
            for (i in bytes.indices) {
                // Masking with 0xff undoes sign extension, and byte i moves up 8*i bits, so index
                // 0 is the least significant.
                result = result or ((bytes[i].toInt() and 0xff) shl 8 * i)
            }
            return result
        }
    }
}
