/*
 * Returns the first byte of a payload as an unsigned Int, for responses that carry a single
 * numeric value.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal class ByteResponseParcel : IResponseParcel<Int> {
    override fun parcel(bytes: ByteArray): Int {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * Reads the first byte as an unsigned value.
         */
        fun parcePayload(bytes: ByteArray): Int {
            // Throws a NullPointerException before parsing when bytes is null, for example when
            // called from Java.
            Preconditions.checkNotNull(bytes)
            val cppDataUnpacker = CPPDataUnpacker(bytes, 0)
            return cppDataUnpacker.unsignedByte.toInt()
        }
    }
}
