/*
 * Sets up a get request for the LogiVoiceDepopper feature's GET_DEPOPPER_STATE function, reading
 * the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetDepopperStateRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {

        with(request) {
            feature = Features.LogiVoiceDepopper
            function = Features.LogiVoiceDepopper.Functions.GET_DEPOPPER_STATE
            // The Int produced by this parser matches the request's Int type parameter.
            parser = DepopperStateParser
        }
    }
}
