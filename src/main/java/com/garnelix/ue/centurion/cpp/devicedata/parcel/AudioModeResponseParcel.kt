/*
 * Reads the audio mode either as an int at an offset or from the low three bits of the last byte.
 * parcel uses the int form.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

import java.util.Arrays

import timber.log.Timber

class AudioModeResponseParcel : IResponseParcel<Int> {
    override fun parcel(bytes: ByteArray): Int {
        return parcePayload(bytes)
    }

    companion object {
        /**
         * JvmOverloads gives Java callers a second overload that reads from offset 0.
         */
        @JvmOverloads
        fun parcePayload(bytes: ByteArray, offset: Int = 0): Int {
            val cppDataUnpacker = CPPDataUnpacker(bytes, offset)
            return cppDataUnpacker.int
        }

        fun parsePayload(bytes: ByteArray): Int {
            Timber.d("AudioModeResponseParcel, bytes: ${Arrays.toString(bytes)}")
            // A last byte of 0x0A masks to 0x02 and yields 1. Masked values 0, 3, 5, 6 and 7 all
            // give 3, and an empty array throws.
            val lastBits = bytes.last().toInt() and 0x07
            Timber.d("AudioModeResponseParcel, lastBits: $lastBits")

            // Maps the low three bits of the last byte to the audio mode index
            return when (lastBits) {
                0x01 -> 0
                0x02 -> 1
                0x04 -> 2
                else -> 3
            }
        }
    }
}
