package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpMixerResponseParcel
import com.garnelix.ue.centurion.mixer.MixAmpMixer

/**
 * Parses a MixAmp mixer from the response payload.
 */
internal object MixAmpMixerParser : (ByteArray) -> MixAmpMixer {
    /**
     * Decoding of the mixer fields is left entirely to MixAmpMixerResponseParcel.buildFromPayData.
     */
    override fun invoke(data: ByteArray): MixAmpMixer = MixAmpMixerResponseParcel.buildFromPayData(data)
}
