/*
 * Builds the microphone noise gate set request with the gate value as a one-byte payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProMicrophoneNoiseGateRequest(
        private val noiseGateValue: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMicrophone
        execute.function = Features.MixAmpProMicrophone.Functions.SET_NOISE_GATE
        // Only the low byte is sent, so 300 would go out as 44.
        execute.data = CPPDataPacker().add(noiseGateValue.toByte()).build()
    }
}
