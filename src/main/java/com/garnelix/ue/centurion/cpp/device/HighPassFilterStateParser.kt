/*
 * Reads the high-pass filter state reply as a nullable Int via ByteResponseParcel.parcePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel

object HighPassFilterStateParser : (ByteArray) -> Int? {
    override fun invoke(it: ByteArray): Int? {
        return ByteResponseParcel.parcePayload(it)
    }
}
