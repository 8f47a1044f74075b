/*
 * Builds a get request for the GET_INPUT_STATE function of MixAmpProRouting, sending no argument
 * bytes; the reply goes through MixAmpProRoutingInputStateParser and comes back as a
 * MixAmpProRoutingInputStateResponse.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInputStateResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProRoutingInputStateRequest : (CPPGetRequestDSL<MixAmpProRoutingInputStateResponse>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MixAmpProRoutingInputStateResponse>) {
        dsl.feature = Features.MixAmpProRouting
        dsl.function = Features.MixAmpProRouting.Functions.GET_INPUT_STATE
        dsl.parser = MixAmpProRoutingInputStateParser
    }
}
