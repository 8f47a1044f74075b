/*
 * Reads a name made of an unsigned length byte followed by that many bytes, decoded by
 * String(ByteArray) with the platform default charset.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal class MixAmpProWhitelistNameResponseParcel : IResponseParcel<String> {
    override fun parcel(bytes: ByteArray): String {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): String {
            val data = CPPDataUnpacker(bytes)
            val length = data.getUnsignedByte().toInt()
            var name: ByteArray = byteArrayOf()

            // A length of 0 skips the loop and returns an empty string.
            for (i in 0 until length) {
                name += data.getByte().toByte()
            }
            return String(name)
        }
    }
}
