package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpMixerSourceResponseParcel
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource

/**
 * Parser to get the availble mixamp pro mixer sources
 * Model - MixAmpMixerSource
 */
internal object AvailableMixAmpProMixerSourcesParser : (ByteArray) -> MixAmpMixerSource? {

    /**
     * This shares MixAmpMixerSourceResponseParcel with the non-pro parser. The non-null return
     * narrows the declared MixAmpMixerSource?.
     */
    override fun invoke(it: ByteArray): MixAmpMixerSource {
        return MixAmpMixerSourceResponseParcel.buildFromPayData(it)
    }
}
