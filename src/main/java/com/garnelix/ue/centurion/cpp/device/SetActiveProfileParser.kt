package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

/**
 * Set active profile parser will parse the response of set active profile request
 */

internal object SetActiveProfileParser : (ByteArray) -> Int? {
    /**
     * Reads the reply through ByteResponseParcel, unlike the integer-based mix parsers.
     */
    override fun invoke(it: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(it)
    }
}
