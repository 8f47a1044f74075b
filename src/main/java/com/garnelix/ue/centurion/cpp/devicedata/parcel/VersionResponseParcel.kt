/*
 * Formats a three-part version string from a payload. The payload holds two unsigned bytes
 * followed by a short.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import java.util.Locale

internal class VersionResponseParcel : IResponseParcel<String> {

    override fun parcel(bytes: ByteArray): String {
        return parcePayload(bytes)
    }

    companion object {
        fun parcePayload(bytes: ByteArray): String {
            val checkedBytes = Preconditions.checkNotNull(bytes)
            val unpacker = CPPDataUnpacker(checkedBytes, 0)
            // Locale.US keeps the digits and separators the same whatever the default locale is.
            // For example, byte 2, byte 5 and short 17 produce "2.5.17".
            return String.format(Locale.US,
                                 "%d.%d.%d",
                                 unpacker.unsignedByte.toInt(),
                                 unpacker.unsignedByte.toInt(),
                                 unpacker.short.toInt())
        }
    }
}
