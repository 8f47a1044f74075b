/*
 * Parses a profile info reply made of an unsigned count byte and then that many unsigned profile
 * bytes, and returns only the first of them.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

class HeadsetProfileInfoResponseParcel : IResponseParcel<Long> {
    companion object {
        fun parseHeadsetProfilesInfoPayload(bytes: ByteArray): Long {
            val data = CPPDataUnpacker(bytes)
            val count = data.unsignedByte.toInt()
            val array = mutableListOf<Long>()
            for (i in 0 until count) {
                array.add(data.unsignedByte.toLong())
            }
            // The count must be at least 1; a count of 3 with bytes 4, 7, 9 returns 4.
            return array[0]
        }
    }

    override fun parcel(bytes: ByteArray): Long {
        return parseHeadsetProfilesInfoPayload(bytes)
    }
}
