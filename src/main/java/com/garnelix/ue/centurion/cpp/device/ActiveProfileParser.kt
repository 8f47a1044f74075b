/*
 * Turns a response payload into an Int by reading one value through CPPDataUnpacker's
 * unsignedByte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal object ActiveProfileParser : (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        return CPPDataUnpacker(it).unsignedByte.toInt()
    }
}
