package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * Parser to get the list of availble mixamp pro mixers
 * Model - IntegerListResponseParcel
 */
internal object AvailableMixAmpProMixerListParser : (ByteArray) -> List<Int>? {

    /**
     * The reply is decoded with the same IntegerListResponseParcel as the non-pro mixer list.
     */
    override fun invoke(it: ByteArray): List<Int>? {
        return IntegerListResponseParcel.parsePayload(it)
    }
}
