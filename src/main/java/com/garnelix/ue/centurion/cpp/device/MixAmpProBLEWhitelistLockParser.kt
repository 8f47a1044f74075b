package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.checkBit
import com.garnelix.ue.centurion.utils.toInt

/**
 * Parses the BLE whitelist lock state: bit 0 of the first unsigned byte.
 */
internal object MixAmpProBLEWhitelistLockParser : (ByteArray) -> Int {
    override fun invoke(data: ByteArray): Int {
        val dataUnPacker = CPPDataUnpacker(data)
        // Only bit 0 counts; the other bits and any later bytes are ignored, so 0x03 yields 1 and
        // 0x02 yields 0.
        return dataUnPacker.unsignedByte.checkBit(0).toInt()
    }
}
