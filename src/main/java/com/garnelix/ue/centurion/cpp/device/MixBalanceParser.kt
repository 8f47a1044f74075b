/*
 * Reads the mix balance reply as one unsignedByte value from a CPPDataUnpacker and widens it to
 * Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object MixBalanceParser : (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return CPPDataUnpacker(it).unsignedByte.toInt()
    }
}
