/*
 * Decodes the active source as the unsignedByte of a fresh CPPDataUnpacker, widened to Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object GetActiveSourceSelectParser: (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return CPPDataUnpacker(it).unsignedByte.toInt()
    }
}
