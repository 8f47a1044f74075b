package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import kotlin.text.Charsets

internal class SerialResponseParcel : IResponseParcel<String> {

    override fun parcel(bytes: ByteArray): String {
        return parcePayload(bytes)
    }

    companion object {
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): String {
            var lastPosition: Int
            val commandIdLength = 1
            // Data starts one byte past offset, which skips the command id byte.
            val dataBufferPosition = offset + commandIdLength

            // Skip trailing null bytes and read the raw bytes after the command id
            // up to the last non-null byte.
            lastPosition = bytes.size - 1
            while (lastPosition >= offset + 2) {
                if (bytes[lastPosition].toInt() != 0) {
                    // The length lastPosition - offset covers offset + 1 through lastPosition
                    // inclusive. For example, offset 0 with the last non-zero byte at index 5
                    // reads 5 bytes starting at index 1.
                    return String(
                        bytes,
                        dataBufferPosition,
                        lastPosition - offset,
                        Charsets.UTF_8)
                }
                lastPosition--
            }

            // Nothing but null bytes after the header: read it as a packed string
            return CPPDataUnpacker(bytes, offset).string
        }
    }
}
