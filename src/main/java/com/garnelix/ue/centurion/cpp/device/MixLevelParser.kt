package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * Reads a reply as one Int via IntegerResponseParcel.parcePayload.
 */
object MixLevelParser : (ByteArray) -> Int {
    /**
     * Single-Int decode, unlike the list variant parsePayload.
     */
    override fun invoke(payload: ByteArray): Int = IntegerResponseParcel.parcePayload(payload)
}
