/*
 * Decodes routing output records, laid out like routing inputs but with one more short at the end:
 * short, string, string, short, boolean, short. parcel delegates to the count-prefixed list
 * reader, and buildFromPayData reads a single unprefixed record.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.RoutingOutput

internal class RoutingOutputResponseParcel  : IResponseParcel<List<RoutingOutput>> {

    override fun parcel(bytes: ByteArray): List<RoutingOutput> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<RoutingOutput> {
            val unpacker = CPPDataUnpacker(bytes)
            val count = unpacker.unsignedByte.toInt()
            val result = ArrayList<RoutingOutput>()
            for (ii in 0 until count) {
                // Arguments are evaluated left to right, so reordering them changes which wire
                // field fills which property. Dropping the last read would shift every later
                // record by one short.
                val output = RoutingOutput (
                    unpacker.short.toInt(),
                    unpacker.string,
                    unpacker.string,
                    unpacker.short.toInt(),
                    unpacker.boolean,
                    unpacker.short.toInt())
                result.add(output)
            }
            return result
        }

        /**
         * Reads a single record from byte 0. Its layout must stay identical to one loop iteration
         * in parsePayload.
         */
        fun buildFromPayData(payData: ByteArray): RoutingOutput {
            val checkedPayData = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(checkedPayData)
            return RoutingOutput (
                unpacker.short.toInt(),
                unpacker.string,
                unpacker.string,
                unpacker.short.toInt(),
                unpacker.boolean,
                unpacker.short.toInt())
        }


    }
}
