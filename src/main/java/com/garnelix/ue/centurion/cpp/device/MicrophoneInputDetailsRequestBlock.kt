package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.Microphone

/**
 * Sets up the request that retrieves the microphone input details.
 */
internal object MicrophoneInputDetailsRequestBlock : (CPPGetRequestDSL<Microphone>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<Microphone>) {
        // Shares Features.MicrophoneSet with the input list request; only the function and parser
        // differ. No payload is sent.
        cppGetRequestDSL.feature = Features.MicrophoneSet
        cppGetRequestDSL.function = Features.MicrophoneSet.Functions.GET_MICROPHONE_INPUT_DETAILS
        cppGetRequestDSL.parser = MicrophoneInputDetailsParser
    }
}
