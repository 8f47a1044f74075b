/*
 * Wraps a mic test state, read from the first payload byte, in a mutable data holder.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

data class MicTestCurrentStateInfo(var getStateInfo: MicTestGetCurrentState) {
    companion object {
        fun buildFromPayData(data: ByteArray): MicTestCurrentStateInfo {
            val dataUnpacker = CPPDataUnpacker(Preconditions.checkNotNull(data))

            // Unlike the state-changed parser, this byte is read signed, so 0xFF becomes -1 here.
            val state = dataUnpacker.byte.toInt()
            val micTestGetCurrentState = MicTestGetCurrentState(state)
            return MicTestCurrentStateInfo(micTestGetCurrentState)
        }
    }
}
