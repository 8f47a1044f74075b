/*
 * Parser for the HeadsetMix GET_BALANCE request, returning the payload's unsignedByte read through
 * CPPDataUnpacker as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * @suppress
 */
internal object MixAmpProMixBalanceParser : (ByteArray) -> Int {
    override fun invoke(bytes: ByteArray): Int {
        val unpacker = CPPDataUnpacker(bytes)
        return unpacker.unsignedByte.toInt()
    }
}
