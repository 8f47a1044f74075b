package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseReductionResponseParcel

/**
 * The [NoiseReductionParser] is a parser function for the response of the NoiseReductionRequest
 *
 */
object NoiseReductionParser : (ByteArray) -> Int? {

    /**
     * Delegates to NoiseReductionResponseParcel. The result is nullable, so callers must handle
     * null.
     */
    override fun invoke(payload: ByteArray): Int? {
        return NoiseReductionResponseParcel.parsePayload(payload)
    }
}
