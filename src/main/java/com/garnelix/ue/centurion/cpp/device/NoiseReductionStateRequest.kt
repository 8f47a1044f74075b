/*
 * Sets the LogiVoice noise-reduction state. nrState is cut to its low byte, which is passed
 * through checkBit(0), and that result alone forms the payload, so bits above the low byte are
 * dropped before the check.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.utils.checkBit

internal class NoiseReductionStateRequest (
    private val nrState: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.LogiVoiceNoiseReduction
        request.function = Features.LogiVoiceNoiseReduction.Functions.SET_NOISE_REDUCTION_STATE
        request.data = CPPDataPacker()
            .add(nrState.toByte().checkBit(0))
            .build()
    }
}
