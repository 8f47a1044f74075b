/*
 * Offers two readings of a noise exposure payload: parcel reads an int through the unpacker, while
 * parsePayload takes only the last byte.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import timber.log.Timber

class NoiseExposureResponseParcel : IResponseParcel<Int> {
    override fun parcel(bytes: ByteArray): Int {
        return Companion.parcePayload(bytes)
    }

    companion object {
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): Int {
            return CPPDataUnpacker(bytes, offset).int
        }

        fun parsePayload(bytes: ByteArray): Int {
            Timber.d("NoiseExposureResponseParcel, bytes: " + bytes.contentToString())
            // The last byte converts as a signed Byte, so 0xFF gives -1, and an empty array throws
            // NoSuchElementException.
            return bytes.last().toInt()
        }
    }
}
