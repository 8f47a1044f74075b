/*
 * Configures a get request for the LogiVoiceNoiseReduction state. NoiseReductionStateParser reads
 * the state as one unsigned byte and returns it as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetNoiseReductionStateRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.LogiVoiceNoiseReduction
        dsl.function = Features.LogiVoiceNoiseReduction.Functions.GET_NOISE_REDUCTION_STATE
        dsl.parser = NoiseReductionStateParser
    }
}
