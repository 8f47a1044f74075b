/*
 * Decodes a one-byte flag whose meaning is inverted relative to the usual encoding.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class InvertedBooleanResponseParcel : IResponseParcel<Boolean> {
    override fun parcel(bytes: ByteArray): Boolean {
        return parcePayload(bytes)
    }

    companion object {
        // A zero byte means true
        fun parcePayload(payload: ByteArray): Boolean {
            // Only the first byte is read; every non-zero value yields false.
            return CPPDataUnpacker(Preconditions.checkNotNull(payload)).unsignedByte.toInt() == 0
        }
    }
}
