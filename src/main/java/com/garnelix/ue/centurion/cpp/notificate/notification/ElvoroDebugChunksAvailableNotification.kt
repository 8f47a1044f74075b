/*
 * Decodes a payload whose first byte is the submodule count, followed by one byte per submodule
 * that becomes an availability flag.
 */
package com.garnelix.ue.centurion.cpp.notificate.notification

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.notificate.INotification

internal class ElvoroDebugChunksAvailableNotification(val subModulesCount:Int,
                                                        val availableChunk:List<Boolean>) : INotification {
    companion object {
        fun buildFromPayData(payData: ByteArray): ElvoroDebugChunksAvailableNotification {
            val dataUnPacker = CPPDataUnpacker(payData)
            val subModulesCount = dataUnPacker.getUnsignedByte().toInt()
            val availableChunk = mutableListOf<Boolean>()
            for(i in 0 until subModulesCount) {
                // A flag is true only when its byte equals 1, and a count of 0 yields an empty
                // list.
                availableChunk.add(dataUnPacker.getUnsignedByte().toInt() == 1)
            }
            return ElvoroDebugChunksAvailableNotification(subModulesCount,availableChunk)
        }
    }
}
