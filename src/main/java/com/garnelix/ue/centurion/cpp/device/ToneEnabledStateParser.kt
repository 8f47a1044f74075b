/*
 * Reads the tone enabled state as one unsignedByte value from a CPPDataUnpacker and widens it to
 * Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object ToneEnabledStateParser: (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return CPPDataUnpacker(it).unsignedByte.toInt()
    }
}
