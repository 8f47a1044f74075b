package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Reads the reply through CPPDataUnpacker's unsignedByte and returns that value as an Int.
 */
internal object CPPDeviceVerifyHeadsetDfuParser : (ByteArray) -> Int? {
    override fun invoke(bytes: ByteArray): Int? {
        return CPPDataUnpacker(bytes).unsignedByte.toInt()
    }
}
