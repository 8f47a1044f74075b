/*
 * Sets up a get request for the LogiVoiceDepopper feature's GET_DEPOPPER_INFO function, decoding
 * the reply with DepopperInfoParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.DepopperInfo

internal object GetDepopperInfoRequest :
    (CPPGetRequestDSL<DepopperInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<DepopperInfo>) {

        with(request) {
            feature = Features.LogiVoiceDepopper
            function = Features.LogiVoiceDepopper.Functions.GET_DEPOPPER_INFO
            // The parser's output type must match the request's DepopperInfo type parameter for
            // this assignment to compile.
            parser = DepopperInfoParser
        }
    }
}
