/*
 * Decodes routing input records, each laid out as short, string, string, short, boolean. parcel
 * delegates to parsePayload, which reads a list prefixed by a count. buildFromPayData reads one
 * record with no prefix.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.RoutingInput

internal class RoutingInputResponseParcel  : IResponseParcel<List<RoutingInput>> {

    override fun parcel(bytes: ByteArray): List<RoutingInput> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<RoutingInput> {
            val unpacker = CPPDataUnpacker(bytes)
            // The count is an unsigned byte, so 0 to 255 records; zero yields an empty list.
            val count = unpacker.unsignedByte.toInt()
            val result = ArrayList<RoutingInput>()
            for (ii in 0 until count) {
                // Kotlin evaluates constructor arguments left to right, so the argument order here
                // must match the field order on the wire.
                val audioInput = RoutingInput (
                    unpacker.short.toInt(),
                    unpacker.string,
                    unpacker.string,
                    unpacker.short.toInt(),
                    unpacker.boolean )
                result.add(audioInput)
            }
            return result
        }

        /**
         * Reads the same five fields as one list entry, starting at byte 0 with no count byte.
         */
        fun buildFromPayData(payData: ByteArray): RoutingInput {
            val checkedPayData = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(checkedPayData)
            return RoutingInput(
                unpacker.short.toInt(),
                unpacker.string,
                unpacker.string,
                unpacker.short.toInt(),
                unpacker.boolean )
        }


    }
}
