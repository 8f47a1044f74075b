package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @suppress
 */
internal val MixAmpProMicrophoneNoiseGateRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.MixAmpProMicrophone
    function = Features.MixAmpProMicrophone.Functions.GET_NOISE_GATE
    parser = MixAmpProMicrophoneNoiseGateParser
}
