/*
 * Configures a get request for the LogiVoiceNoiseReduction feature's noise reduction info. The
 * reply bytes are decoded into a NoiseReductionInfo by NoiseReductionInfoParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo

internal object GetNoiseReductionInfoRequest : (CPPGetRequestDSL<NoiseReductionInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<NoiseReductionInfo>) {
        dsl.feature = Features.LogiVoiceNoiseReduction
        dsl.function = Features.LogiVoiceNoiseReduction.Functions.GET_NOISE_REDUCTION_INFO
        // The parser's output type must match the DSL's type parameter, so only a (ByteArray) ->
        // NoiseReductionInfo parser fits here.
        dsl.parser = NoiseReductionInfoParser
    }
}
