package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * The [NoiseGainParser] is a parser function for the response of the NoiseGainRequest
 *
 */
object NoiseGainParser : (ByteArray) -> Int? {

    /**
     * Reads a plain integer through IntegerResponseParcel. The result may be null.
     */
    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
