/*
 * Decodes a count-prefixed list of 16-byte identifiers and turns each one into a string through
 * the hex formatter.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.utils.toFancyHexString

internal class UUIDListResponseParcel : IResponseParcel<List<String>> {

    override fun parcel(bytes: ByteArray): List<String> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<String> {
            val unpacker = CPPDataUnpacker(bytes)
            // The count is an unsigned byte, so the list holds 0 to 255 identifiers. For example,
            // a count of 2 consumes 32 bytes after the prefix.
            val count = unpacker.unsignedByte.toInt()
            val result = ArrayList<String>()
            for (ii in 0 until count) {
                // Each UUID is 16 raw bytes
                val uuidBytes = ByteArray(16)
                for (index in uuidBytes.indices) {
                    uuidBytes[index] = unpacker.byte.toByte()
                }
                // Any spaces and square brackets the formatter writes are stripped from the
                // result.
                result.add(uuidBytes.toFancyHexString().replace(" ","").replace("[","").replace("]",""))
            }
            return result
        }
    }
}
