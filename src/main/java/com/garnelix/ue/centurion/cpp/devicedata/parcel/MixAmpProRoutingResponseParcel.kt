/*
 * Decodes four routing limits from the first four payload bytes, in the order maxInputs, minGain,
 * maxGain, steps.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInfoResponse
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal class MixAmpProRoutingResponseParcel : IResponseParcel<MixAmpProRoutingInfoResponse> {
    override fun parcel(bytes: ByteArray): MixAmpProRoutingInfoResponse {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProRoutingInfoResponse {
            val data = CPPDataUnpacker(payData)

            // Only minGain is read as a signed byte, so 0xF4 gives -12 there, while maxGain reads
            // the same byte as 244.
            return MixAmpProRoutingInfoResponse(
                maxInputs = data.getUnsignedByte().toInt(),
                minGain = data.getByte(),
                maxGain = data.getUnsignedByte().toInt(),
                steps = data.getUnsignedByte().toInt()
            )
        }
    }
}
