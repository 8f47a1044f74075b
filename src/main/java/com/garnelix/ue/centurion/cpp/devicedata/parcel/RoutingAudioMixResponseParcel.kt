/*
 * Decodes routing audio mixes, either as a count-prefixed list through parsePayload, which parcel
 * uses, or as one mix through buildFromPayData. Both paths read two strings and then four shorts
 * per entry.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.RoutingAudioMix

class RoutingAudioMixResponseParcel : IResponseParcel<List<RoutingAudioMix>> {

    override fun parcel(bytes: ByteArray): List<RoutingAudioMix> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<RoutingAudioMix> {
            val unpacker = CPPDataUnpacker(bytes)
            // A count of zero returns an empty list without any further reads.
            val size = unpacker.unsignedByte.toInt()
            val list: MutableList<RoutingAudioMix> = ArrayList()
            for (i in 0 until size) {
                // Left-to-right argument evaluation makes this call the payload layout: both
                // strings come before the four shorts, and each entry starts where the previous
                // one ended.
                val audioDiet = RoutingAudioMix(
                        unpacker.string, unpacker.string,
                        unpacker.short.toInt(),
                        unpacker.short.toInt(), unpacker.short.toInt(),
                        unpacker.short.toInt()
                )
                list.add(audioDiet)
            }
            return list
        }

        /**
         * Uses the same field order as a list entry but expects no leading count byte.
         */
        fun buildFromPayData(payData: ByteArray): RoutingAudioMix {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            return RoutingAudioMix(
                    unpacker.string, unpacker.string,
                    unpacker.short.toInt(),
                    unpacker.short.toInt(), unpacker.short.toInt(),
                    unpacker.short.toInt())
        }
    }
}
