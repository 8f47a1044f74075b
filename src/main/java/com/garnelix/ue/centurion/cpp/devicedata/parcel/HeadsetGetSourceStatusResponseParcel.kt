/*
 * Parses a source status reply into SourceSelectResponse. parcel() forwards to the companion
 * parser, which reads one four-byte status.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse
import timber.log.Timber
import java.nio.ByteBuffer

class HeadsetGetSourceStatusResponseParcel : IResponseParcel<SourceSelectResponse> {
    companion object {
        fun parseSourceStatusInfoPayload(bytes: ByteArray): SourceSelectResponse {
            val data = CPPDataUnpacker(bytes)
            Timber.d("Data $data")

            // Bytes are combined big-endian in read order, so 0,0,1,2 gives 258. Since no padding
            // is applied, a leading byte of 0x80 or higher yields a negative status.
            val status : Int = ByteBuffer.wrap(
                byteArrayOf(data.unsignedByte.toByte(),
                    data.unsignedByte.toByte(),
                    data.unsignedByte.toByte(),
                    data.unsignedByte.toByte())).int
            return SourceSelectResponse(status)
        }
    }

    override fun parcel(bytes: ByteArray): SourceSelectResponse {
        return parseSourceStatusInfoPayload(bytes)
    }
}
