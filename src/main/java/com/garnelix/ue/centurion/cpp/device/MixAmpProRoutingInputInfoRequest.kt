/*
 * Sets up a get request for the GET_INPUT_INFO function of MixAmpProRouting with no dsl.data, and
 * attaches MixAmpProRoutingInputInfoParser so the reply is returned as MixAmpProMixerInputInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo

object MixAmpProRoutingInputInfoRequest : (CPPGetRequestDSL<MixAmpProMixerInputInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MixAmpProMixerInputInfo>) {
        dsl.feature = Features.MixAmpProRouting
        dsl.function = Features.MixAmpProRouting.Functions.GET_INPUT_INFO
        dsl.parser = MixAmpProRoutingInputInfoParser
    }
}
