/*
 * Decodes a count-prefixed list of single-byte integers.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class IntegerListResponseParcel : IResponseParcel<List<Int>> {
    override fun parcel(bytes: ByteArray): List<Int> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<Int> {
            val unpacker = CPPDataUnpacker(bytes)
            val count = unpacker.unsignedByte.toInt()
            val list = mutableListOf<Int>()
            // Reads exactly count more bytes; payload 03 0A 0B 0C gives [10, 11, 12], and a zero
            // count gives an empty list.
            repeat(count) {
                list.add(unpacker.unsignedByte.toInt())
            }
            return list
        }
    }
}
