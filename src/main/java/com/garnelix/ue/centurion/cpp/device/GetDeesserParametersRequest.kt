/*
 * Sets up a get request for the LogiVoiceDeesser feature's GET_DEESSER_PARAMETERS function,
 * decoding the reply with DeesserParametersParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters

internal object GetDeesserParametersRequest :
    (CPPGetRequestDSL<DeesserParameters>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<DeesserParameters>) {

        with(request) {
            feature = Features.LogiVoiceDeesser
            function = Features.LogiVoiceDeesser.Functions.GET_DEESSER_PARAMETERS
            // The parser's output type must match the request's DeesserParameters type parameter
            // for this assignment to compile.
            parser = DeesserParametersParser
        }
    }
}
