/*
 * Builds a get request for the GET_OUTPUT_STATE function of MixAmpProRouting without argument
 * bytes; MixAmpProRoutingOutputStateParser turns the reply into GetInputOutputState.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.GetInputOutputState

object MixAmpProRoutingOutputStateRequest : (CPPGetRequestDSL<GetInputOutputState>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<GetInputOutputState>) {
        dsl.feature = Features.MixAmpProRouting
        dsl.function = Features.MixAmpProRouting.Functions.GET_OUTPUT_STATE
        dsl.parser = MixAmpProRoutingOutputStateParser
    }
}
