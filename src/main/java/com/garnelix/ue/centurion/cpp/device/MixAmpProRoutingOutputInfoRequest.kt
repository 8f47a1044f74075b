/*
 * Sets up a get request for the GET_OUTPUT_INFO function of MixAmpProRouting with no dsl.data, and
 * attaches MixAmpProRoutingOutputInfoParser so the reply is returned as MixAmpProMixerOutputInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo

object MixAmpProRoutingOutputInfoRequest : (CPPGetRequestDSL<MixAmpProMixerOutputInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MixAmpProMixerOutputInfo>) {
        dsl.feature = Features.MixAmpProRouting
        dsl.function = Features.MixAmpProRouting.Functions.GET_OUTPUT_INFO
        dsl.parser = MixAmpProRoutingOutputInfoParser
    }
}
