/*
 * Reads a string from a name payload, and returns an empty string when the payload has zero or one
 * byte.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class NameResponseParcel : IResponseParcel<String> {
    override fun parcel(bytes: ByteArray): String {
        return Companion.parcePayload(bytes)
    }

    companion object {
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): String {
            // The size check looks at the whole array, not at the bytes after offset.
            return if (bytes.size <= 1) {
                ""
            } else {
                CPPDataUnpacker(bytes, offset).string
            }
        }
    }
}
