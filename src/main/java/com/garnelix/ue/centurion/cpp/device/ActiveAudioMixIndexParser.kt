/*
 * Parses a response payload into a nullable Int by passing it to IntegerResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

internal object ActiveAudioMixIndexParser : (ByteArray) -> Int? {
    override fun invoke(payload: ByteArray): Int? {
        return IntegerResponseParcel.parcePayload(payload)
    }
}
