/*
 * Sets up a get request for the LogiVoiceDeesser feature's GET_DEESSER_INFO function, decoding the
 * reply with DeesserInfoParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.DeesserInfo

internal object GetDeesserInfoRequest :
    (CPPGetRequestDSL<DeesserInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<DeesserInfo>) {

        with(request) {
            feature = Features.LogiVoiceDeesser
            function = Features.LogiVoiceDeesser.Functions.GET_DEESSER_INFO
            // The parser's output type must match the request's DeesserInfo type parameter for
            // this assignment to compile.
            parser = DeesserInfoParser
        }
    }
}
