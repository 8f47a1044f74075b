/*
 * Sets up a get request for the LogiVoiceDeesser feature's GET_DEESSER_STATE function, reading the
 * reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetDeesserStateRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {

        with(request) {
            feature = Features.LogiVoiceDeesser
            function = Features.LogiVoiceDeesser.Functions.GET_DEESSER_STATE
            // The Int produced by this parser matches the request's Int type parameter.
            parser = DeesserStateParser
        }
    }
}
