/*
 * Configures a get request on the MixAmpProRouting feature for GET_MIXER_INFO, sending no argument
 * bytes, and wires MixAmpProRoutingInfoParser in so the reply decodes into
 * MixAmpProRoutingInfoResponse.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInfoResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProRoutingInfoRequest : (CPPGetRequestDSL<MixAmpProRoutingInfoResponse>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MixAmpProRoutingInfoResponse>) {
        dsl.feature = Features.MixAmpProRouting
        dsl.function = Features.MixAmpProRouting.Functions.GET_MIXER_INFO
        // The feature, function and parser must agree; swapping only the function would feed
        // another reply shape to this parser.
        dsl.parser = MixAmpProRoutingInfoParser
    }
}
