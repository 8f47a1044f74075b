package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.math.BigInteger

class MixAmpProModeSwitchResponse(
    val mode: Int
) {
    companion object {
        /**
         * Mode equals the low bit of the last payload byte. For example, [0x03, 0x05] gives
         * 3*1024+5 = 3077, which is odd, so mode is 1. An empty payload makes BigInteger throw.
         */
        fun buildFromPayData(payData: ByteArray): MixAmpProModeSwitchResponse {
            val bytes = Preconditions.checkNotNull(payData)

            // Each byte as two base-32 digits, parsed back as one base-32 number
            val dataStr =
                CPPDataUnpacker(bytes).getByteArray().joinToString("") { it.toUByte().toString(32).padStart(2, '0') }
            val binary = BigInteger(dataStr, 32).toString(2)
            val binaryList: List<Int> = binary.map { it.toString().toInt() }

            // Mode is the lowest bit
            return MixAmpProModeSwitchResponse(mode = binaryList[binaryList.size-1])
        }
    }
}
