package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpMixerResponseParcel
import com.garnelix.ue.centurion.mixer.MixAmpMixer

/**
 * @suppress
 */
internal object MixAmpMixerParser : (ByteArray) -> MixAmpMixer {
    /**
     * Shared by MixAmpProMixerRequest; the mixer is built entirely from the payload parcel.
     */
    override fun invoke(bytes: ByteArray): MixAmpMixer {
        return MixAmpMixerResponseParcel.buildFromPayData(bytes)
    }
}
