/*
 * Decodes a response payload into a list of Int ids by delegating to
 * IntegerListResponseParcel.parsePayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

internal object EqualizerListParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray): List<Int> {
        return IntegerListResponseParcel.parsePayload(it)
    }
}
