package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo

/**
 * @suppress
 */
internal val MixAmpProMicrophoneNoiseGateInfoRequest: CPPGetRequestDSL<MicMixerInputInfo>.() -> Unit = {
    feature = Features.MixAmpProMicrophone
    function = Features.MixAmpProMicrophone.Functions.GET_NOISE_GATE_INFO
    parser = MixAmpProMicrophoneNoiseGateInfoParser
}
