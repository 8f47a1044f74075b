/*
 * Sets up a get request for the LogiVoiceDepopper feature's GET_DEPOPPER_PARAMETERS function,
 * decoding the reply with DepopperParametersParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters

internal object GetDepopperParametersRequest :
    (CPPGetRequestDSL<DepopperParameters>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<DepopperParameters>) {

        with(request) {
            feature = Features.LogiVoiceDepopper
            function = Features.LogiVoiceDepopper.Functions.GET_DEPOPPER_PARAMETERS
            // The parser's output type must match the request's DepopperParameters type parameter
            // for this assignment to compile.
            parser = DepopperParametersParser
        }
    }
}
