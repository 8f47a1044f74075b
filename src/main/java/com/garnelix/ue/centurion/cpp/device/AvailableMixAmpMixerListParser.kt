package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.IntegerListResponseParcel

/**
 * Parser to get the list of availble mixamp mixers
 * Model - IntegerListResponseParcel
 */
internal object AvailableMixAmpMixerListParser : (ByteArray) -> List<Int>? {

    /**
     * The pro mixer list uses the same decoding through IntegerListResponseParcel.
     */
    override fun invoke(it: ByteArray): List<Int>? {
        return IntegerListResponseParcel.parsePayload(it)
    }
}
