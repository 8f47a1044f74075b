/*
 * Decodes routing connected-device records from a byte payload, where each record is a string id
 * followed by a short type. parsePayload reads a list prefixed by a count, and parcel delegates to
 * it. buildFromPayData reads one record that has no count prefix.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice

internal class RoutingConnectedDeviceResponseParcel  : IResponseParcel<List<RoutingConnectedDevice>> {

    override fun parcel(bytes: ByteArray): List<RoutingConnectedDevice> {
        return parsePayload(bytes)
    }

    companion object {
        /**
         * Reads one count byte, then that many id/type pairs, in sequence from a single unpacker.
         * A count of 0 returns an empty list.
         */
        fun parsePayload(bytes: ByteArray): List<RoutingConnectedDevice> {
            val unpacker = CPPDataUnpacker(bytes)
            // Read as unsigned, so the list holds 0 to 255 entries.
            val count = unpacker.unsignedByte.toInt()
            val result = ArrayList<RoutingConnectedDevice>()
            for (ii in 0 until count) {
                val id = unpacker.string
                val type = unpacker.short
                val audioDevice = RoutingConnectedDevice(id, type.toInt())
                result.add(audioDevice)
            }
            return result
        }

        /**
         * Reads a lone record starting at byte 0. Passing it a list payload would read the count
         * byte as part of the id string.
         */
        fun buildFromPayData(payData: ByteArray): RoutingConnectedDevice {
            val checkedPayData = Preconditions.checkNotNull(payData)
            val unpacker = CPPDataUnpacker(checkedPayData)
            val id = unpacker.string
            val type = unpacker.short
            return RoutingConnectedDevice(id, type.toInt())
        }
    }
}
