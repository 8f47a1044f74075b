/*
 * Reads the paired dongle count as a single unsigned byte from the payload and widens it to an
 * Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object PairedDongleCountParser : (ByteArray) -> Int {
    override fun invoke(input: ByteArray): Int {
        return CPPDataUnpacker(input).unsignedByte.toInt()
    }
}
