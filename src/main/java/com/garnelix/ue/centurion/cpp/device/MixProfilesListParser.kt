package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerResponseParcel

/**
 * Reads a reply as a List of Int through IntegerResponseParcel.parsePayload, rather than the
 * single-Int parcePayload used by MixLevelParser.
 */
object MixProfilesListParser : (ByteArray) -> List<Int> {
    override fun invoke(payload: ByteArray): List<Int> = IntegerResponseParcel.parsePayload(payload)
}
