/*
 * Sets the LogiVoice noise gate state as one byte holding the low eight bits of noiseGateState;
 * unlike NoiseReductionStateRequest, no bit check is applied.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetNoiseGateStateRequest(
    private val noiseGateState: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.LogiVoiceNoiseGate
        request.function = Features.LogiVoiceNoiseGate.Functions.SET_NOISEGATE_STATE
        request.data = CPPDataPacker()
            .add(noiseGateState.toByte())
            .build()
    }
}
