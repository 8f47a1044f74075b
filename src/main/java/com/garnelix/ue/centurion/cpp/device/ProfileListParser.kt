/*
 * Decodes a profile list reply into a list of integers using IntegerListResponseParcel; the parser
 * object keeps no state.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * Parse the payload data.
 */
internal object ProfileListParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray): List<Int> {
        return IntegerListResponseParcel.parsePayload(it)
    }
}
