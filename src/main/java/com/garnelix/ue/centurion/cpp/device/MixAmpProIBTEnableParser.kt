/*
 * Reads one unsigned byte from a new CPPDataUnpacker over the payload and widens it to Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

object MixAmpProIBTEnableParser : Function1<ByteArray, Int> {
    override fun invoke(it: ByteArray): Int =
        CPPDataUnpacker(it).getUnsignedByte().toInt()

}
