/*
 * Fills in a CPP get request for routing audio mix data and passes replies to
 * RoutingAudioMixParser. Its function constant has the same name as the MixAmp one but comes from
 * Features.Routing.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.RoutingAudioMix

/**
 * CPP Request created for GetRouting
 */
internal object RoutingAudioMixRequest : (CPPGetRequestDSL<RoutingAudioMix>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<RoutingAudioMix>) = with(request) {
        feature = Features.Routing
        function = Features.Routing.Functions.GET_AUDIO_MIX_DATA
        parser = RoutingAudioMixParser
    }
}
