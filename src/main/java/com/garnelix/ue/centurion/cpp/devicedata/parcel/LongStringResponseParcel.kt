/*
 * Decodes a reply holding one long string, which CPPDataUnpacker reads from the given offset, or
 * from zero when the offset is omitted.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class LongStringResponseParcel : IResponseParcel<String> {
    override fun parcel(bytes: ByteArray): String {
        return parcePayload(bytes)
    }

    companion object {
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): String {
            return CPPDataUnpacker(bytes, offset).getLongString()
        }
    }
}
