/*
 * Decodes a response consisting of one packed string, read by the unpacker starting at an optional
 * offset.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal class StringResponseParcel : IResponseParcel<String> {

    override fun parcel(bytes: ByteArray): String {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * Makes Java see two overloads, one with the offset and one without it, where the offset
         * defaults to 0.
         */
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): String {
            return CPPDataUnpacker (bytes, offset).string
        }
    }
}
