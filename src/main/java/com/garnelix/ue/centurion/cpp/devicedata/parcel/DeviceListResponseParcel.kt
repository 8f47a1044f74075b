/*
 * Turns a count-prefixed payload into a list of device entry strings.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/**
 * Builds a device list from a count-prefixed payload of unsigned byte entries
 */
class DeviceListResponseParcel : IResponseParcel<List<String>> {
    companion object {
        fun parsePayload(bytes: ByteArray): List<String> {
            val data = CPPDataUnpacker(bytes)
            val count = data.unsignedByte.toInt()
            val devices = mutableListOf<String>()

            repeat(count) {
                // Each entry is the decimal text of one unsigned byte, so 0x2A becomes "42". A
                // leading count of 0 returns an empty list.
                val entry  = data.unsignedByte.toString()
                devices.add(entry)
            }
            return devices
        }
    }
    override fun parcel(bytes: ByteArray): List<String> {
        return parsePayload(bytes)
    }
}
