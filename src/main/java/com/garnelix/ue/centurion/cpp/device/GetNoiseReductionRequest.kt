/*
 * Configures a get request for GET_MIC_SNR under the NoiseReduction feature, not
 * LogiVoiceNoiseReduction. NoiseReductionParser turns the reply into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetNoiseReductionRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.NoiseReduction
        dsl.function = Features.NoiseReduction.Functions.GET_MIC_SNR
        dsl.parser = NoiseReductionParser
    }
}
