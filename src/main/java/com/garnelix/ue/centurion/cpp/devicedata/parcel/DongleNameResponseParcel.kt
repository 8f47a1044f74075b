/*
 * Splits a dongle-select payload into a status byte and a UTF-8 name for DongleSelectResponse.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse

class DongleNameResponseParcel : IResponseParcel<DongleSelectResponse> {

    companion object {
        fun parcePayload(bytes: ByteArray): DongleSelectResponse {
            val response = bytes[0]
            // Byte 1 is skipped. For example, [1, 9, 0x41, 0x42] gives status 1 and name "AB". A
            // two-byte payload gives an empty name, and shorter payloads throw.
            val nameBytes = bytes.copyOfRange(2, bytes.size)
            val name = String(nameBytes, Charsets.UTF_8)
            // toInt sign-extends the status, so 0xFF arrives as -1.
            return DongleSelectResponse(response.toInt(), name)
        }
    }

    override fun parcel(bytes: ByteArray): DongleSelectResponse {
        return parcePayload(bytes)
    }
}
