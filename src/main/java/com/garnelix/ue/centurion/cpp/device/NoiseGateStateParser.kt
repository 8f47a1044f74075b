package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * The [NoiseGateStateParser] is a parser function for the response of the NoiseGateStateRequest
 *
 */
object NoiseGateStateParser : (ByteArray) -> Int? {

    /**
     * Decoded with ByteResponseParcel rather than the integer parcel. The result may be null.
     */
    override fun invoke(payload: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(payload)
    }
}
