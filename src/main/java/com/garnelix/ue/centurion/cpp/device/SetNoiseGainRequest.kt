/*
 * Sets the mixer white-noise gain as a single byte; toByte wraps, so a gain of 200 is sent as the
 * byte whose signed value is -56.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetNoiseGainRequest(
    private val noiseGain: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.MixerWhiteNoiseGain
        request.function = Features.MixerWhiteNoiseGain.Functions.SET_NOISE_GAIN
        request.data = CPPDataPacker()
            .add(noiseGain.toByte())
            .build()
    }
}
