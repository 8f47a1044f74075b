package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.NoiseGainSetting
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * The [NoiseGainSettingRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the Mixer noise gain setting.
 *
 */
object NoiseGainSettingRequest : (CPPGetRequestDSL<NoiseGainSetting>) -> Unit {

    /**
     * Same feature as NoiseGainRequest, but GET_NOISE_GAIN_SETTING yields a full NoiseGainSetting.
     * Unlike the gain request, this type is non-null.
     */
    override fun invoke(dsl: CPPGetRequestDSL<NoiseGainSetting>) {
        with(dsl) {
            feature = Features.MixerWhiteNoiseGain
            function = Features.MixerWhiteNoiseGain.Functions.GET_NOISE_GAIN_SETTING
            parser = NoiseGainSettingParser
        }
    }
}
