package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpMixerSourceResponseParcel
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource

/**
 * Parser to get the availble mixamp mixer sources
 * Model - MixAmpMixerSource
 */
internal object AvailableMixAmpMixerSourcesParser : (ByteArray) -> MixAmpMixerSource? {

    /**
     * The non-null return type narrows the nullable MixAmpMixerSource? declared in the function
     * type.
     */
    override fun invoke(it: ByteArray): MixAmpMixerSource {
        return MixAmpMixerSourceResponseParcel.buildFromPayData(it)
    }
}
