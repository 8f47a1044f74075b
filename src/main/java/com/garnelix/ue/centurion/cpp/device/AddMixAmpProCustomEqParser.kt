/*
 * Turns a reply into an Int by reading one unsigned byte through DataUnpacker.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.utils.DataUnpacker

internal object AddMixAmpProCustomEqParser: (ByteArray) -> Int {
    override fun invoke(it: ByteArray): Int {
        val unpacker = DataUnpacker(it)

        return unpacker.getUnsignedByte().toInt()
    }
}
