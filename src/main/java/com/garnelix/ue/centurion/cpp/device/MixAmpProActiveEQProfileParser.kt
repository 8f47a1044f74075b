package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * Parses the active MixAmp Pro EQ profile from the response payload.
 */
internal object MixAmpProActiveEQProfileParser : (ByteArray) -> Int {
    /**
     * Returns a single Int through parcePayload, not the list form that parsePayload returns.
     */
    override fun invoke(data: ByteArray): Int = IntegerResponseParcel.parcePayload(data)
}
