/*
 * Decodes an active headset profile record as three unsigned bytes read in turn: profile index,
 * reason and checksum.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Active Headset Profile
 */
data class ActiveHeadsetProfile(
        val profileIndex: Int,
        val reason: Int,
        val checksum: Long
) {
    companion object {
        /**
         * Parses from the first byte of the array.
         */
        fun buildFromPaydata(paydata: ByteArray): ActiveHeadsetProfile {
            return buildFromPaydata(paydata, 0)
        }

        /**
         * Reads three bytes starting at offset; Guava's checkNotNull throws NullPointerException
         * for a null array before any read. The checksum is one byte widened to Long.
         */
        fun buildFromPaydata(data: ByteArray, offset: Int): ActiveHeadsetProfile {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(data), offset)
            val profileIndex = unpacker.unsignedByte.toInt()
            val reason = unpacker.unsignedByte.toInt()
            val checksum = unpacker.unsignedByte.toLong()
            return ActiveHeadsetProfile(
                    profileIndex,
                    reason,
                    checksum
            )
        }
    }
}
