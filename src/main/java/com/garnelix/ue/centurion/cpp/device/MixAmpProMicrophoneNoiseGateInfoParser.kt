/*
 * Parses the GET_NOISE_GATE_INFO reply by passing the payload to
 * MixerMicInfoResponseParcel.buildFromPayData, whose result is returned as a MicMixerInputInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixerMicInfoResponseParcel
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo

/**
 * @suppress
 */
internal object MixAmpProMicrophoneNoiseGateInfoParser : (ByteArray) -> MicMixerInputInfo {
    override fun invoke(bytes: ByteArray): MicMixerInputInfo {
        return MixerMicInfoResponseParcel.buildFromPayData(bytes)
    }
}
