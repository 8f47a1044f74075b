/*
 * Treats any nonzero first byte as true, so 0x01 and 0xFF both give true. An empty array throws.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

internal class BooleanResponseParcel : IResponseParcel<Boolean> {
    override fun parcel(bytes: ByteArray): Boolean {
        return parcePayload(bytes)
    }

    companion object {
        fun parcePayload(bytes: ByteArray): Boolean {
            return bytes[0].toInt() != 0
        }
    }
}
