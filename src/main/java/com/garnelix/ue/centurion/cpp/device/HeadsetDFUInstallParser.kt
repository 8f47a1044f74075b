/*
 * Returns the reply's first byte, read as unsigned, as an Int from 0 to 255.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

object HeadsetDFUInstallParser : (ByteArray) -> Int {

    override fun invoke(it: ByteArray): Int {
        val error = CPPDataUnpacker(it).unsignedByte
        return error.toInt()
    }
}
