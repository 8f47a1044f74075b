package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * The [GetMixerSourceMixAmpProMixerListParser] is a parser function for the response of the
 * [GetMixerSourceMixAmpProMixerListRequest]
 *
 */
object GetMixerSourceMixAmpProMixerListParser : (ByteArray) -> List<Int> {
    /**
     * Payload decoding is left entirely to IntegerListResponseParcel. This object adds no checks
     * of its own.
     */
    override fun invoke(payload: ByteArray): List<Int> =
        IntegerListResponseParcel.parsePayload(payload)

}
