package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * The [NoiseGainRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the Mixer noise gain.
 *
 */
object NoiseGainRequest : (CPPGetRequestDSL<Int>) -> Unit {

    /**
     * Shares Features.MixerWhiteNoiseGain with NoiseGainSettingRequest. GET_NOISE_GAIN returns
     * only the gain, as a nullable Int.
     */
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.MixerWhiteNoiseGain
            function = Features.MixerWhiteNoiseGain.Functions.GET_NOISE_GAIN
            parser = NoiseGainParser
        }
    }
}
