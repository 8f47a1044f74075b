package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseExposureResponseParcel

/**
 * The [NoiseExposureParser] is a parser function for the response of the NoiseExposureRequest
 *
 */
object NoiseExposureParser : (ByteArray) -> Int? {

    /**
     * The result is nullable, so callers must handle a missing noise exposure value.
     */
    override fun invoke(payload: ByteArray): Int? {
        return NoiseExposureResponseParcel.parsePayload(payload)
    }
}
