package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * Parser for the discovered chains list
 */
internal object DiscoveredChainsParser : (ByteArray) -> List<Int> {
    override fun invoke(it: ByteArray): List<Int> {
        // Uses the same integer-list parcel format as EQProfileListParser.
        return IntegerListResponseParcel.parsePayload(it)
    }

}
