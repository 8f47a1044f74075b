/*
 * Parses one daisy-chain member entry. memberId is supplied by the caller and is not read from the
 * payload.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class DaisyChainMemberInfo(val memberId: Int, val signal: Int, val count: Int, val name: String) {
    companion object {
        fun parsePayload(bytes: ByteArray, memberId: Int): DaisyChainMemberInfo {
            val cppDataUnpacker = CPPDataUnpacker(bytes)
            // Modulo 4 keeps signal in the range 0 to 3, so 0x07 gives 3.
            val signal = cppDataUnpacker.unsignedByte % 4
            val count = cppDataUnpacker.byte
            var name = ""
            // A negative count byte reads no name bytes and leaves the name empty.
            for (i in 0 until count) {
                name += cppDataUnpacker.byte.toChar()
            }

            return DaisyChainMemberInfo(memberId, signal.toInt(), count.toInt(), name)
        }
    }
}
