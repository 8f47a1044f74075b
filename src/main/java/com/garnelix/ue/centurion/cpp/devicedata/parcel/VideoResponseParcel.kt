/*
 * Decodes video entries, each built from two shorts. parcel delegates to the count-prefixed list
 * reader, and buildFromPayData reads one entry with no prefix.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.video.Video

internal class VideoResponseParcel  : IResponseParcel<List<Video>> {

    override fun parcel(bytes: ByteArray): List<Video> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<Video> {
            val unpacker = CPPDataUnpacker(bytes)
            // The count is read as an unsigned byte, so 0 to 255 entries are possible; zero
            // returns an empty list.
            val count = unpacker.unsignedByte.toInt()
            val result = ArrayList<Video>()
            for (ii in 0 until count) {
                // The two shorts are passed to the constructor unconverted, in wire order.
                val capability = Video (
                    unpacker.short,
                    unpacker.short)
                result.add(capability)
            }
            return result
        }

        /**
         * Reads one pair of shorts from byte 0. A list payload passed here would misalign, because
         * of its leading count byte.
         */
        fun buildFromPayData(payData: ByteArray): Video {
            val checkedPayData = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(checkedPayData)
            return Video (
                unpacker.short,
                unpacker.short)
        }

    }
}
