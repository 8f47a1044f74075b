/*
 * Configures a get request for the LogiVoiceNoiseReduction feature's noise reduction parameters.
 * The reply bytes become a NoiseReductionParameters through NoiseReductionParametersParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters

internal object GetNoiseReductionParametersRequest : (CPPGetRequestDSL<NoiseReductionParameters>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<NoiseReductionParameters>) {
        dsl.feature = Features.LogiVoiceNoiseReduction
        dsl.function = Features.LogiVoiceNoiseReduction.Functions.GET_NOISE_REDUCTION_PARAMETERS
        // The parser slot is typed by the DSL, so a parser that returns anything other than
        // NoiseReductionParameters would not compile here.
        dsl.parser = NoiseReductionParametersParser
    }
}
