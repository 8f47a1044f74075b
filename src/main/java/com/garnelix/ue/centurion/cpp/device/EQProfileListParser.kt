/*
 * Wraps IntegerListResponseParcel.parsePayload as a (ByteArray) -> List<Int> parser, set by
 * EQProfileListRequest.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * Parser for the EQ profiles list
 *
 */
internal object EQProfileListParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray): List<Int> {
        return IntegerListResponseParcel.parsePayload(it)
    }

}
