/*
 * Configures a CPPGetRequestDSL for AdvancedParaEQ's GET_EQ_INFO with no data assigned, and sets
 * EQInfoParser so the reply is read into an AdvancedParaEQ.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.eq.AdvancedParaEQ

/**
 * Provides request info of equalizers (advance eq)
 *
 */
internal object EQInfoRequest : (CPPGetRequestDSL<AdvancedParaEQ>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<AdvancedParaEQ>) {
        execute.run {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_EQ_INFO
            parser = EQInfoParser
        }
    }
}
