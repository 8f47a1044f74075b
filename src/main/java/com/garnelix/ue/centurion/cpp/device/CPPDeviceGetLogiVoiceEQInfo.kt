/*
 * Fills a get-request DSL for the LogiVoiceEQ EQ info; unlike the per-instance requests, it is a
 * stateless object and leaves data unset.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.eq.AdvancedParaEQ

internal object CPPDeviceGetLogiVoiceEQInfo : (CPPGetRequestDSL<AdvancedParaEQ>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<AdvancedParaEQ>) {
        execute.apply {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_EQ_INFO
            parser = CPPDeviceGetLogiVoiceEQInfoParser
        }
    }
}
