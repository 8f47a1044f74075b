/*
 * Decodes integer replies: parcel reads a single Int from the start, while parsePayload reads a
 * count byte followed by that many shorts.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class IntegerResponseParcel : IResponseParcel<Int> {
    override fun parcel(bytes: ByteArray): Int {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * JvmOverloads lets Java callers omit offset, which then defaults to the start of the
         * payload.
         */
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): Int {
            return CPPDataUnpacker(bytes, offset).int
        }

        fun parsePayload(bytes: ByteArray): List<Int> {
            val unpacker = CPPDataUnpacker(bytes)
            val count = unpacker.unsignedByte.toInt()
            val list = mutableListOf<Int>()
            repeat(count) {
                list.add(unpacker.short.toInt())
            }
            return list
        }
    }
}
