/*
 * Configures a CPP get request for the MicrophoneSet feature's GET_MICROPHONE_INPUT_LIST function,
 * with no data, and parses the reply into a List<Int> via MicrophoneInputListParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets up the request that retrieves the list of microphone inputs.
 */
internal object MicrophoneInputListRequestBlock : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<List<Int>>) {
        // The input details request uses the same feature but a different function and parser,
        // plus a two-byte input id payload.
        cppGetRequestDSL.feature = Features.MicrophoneSet
        cppGetRequestDSL.function = Features.MicrophoneSet.Functions.GET_MICROPHONE_INPUT_LIST
        cppGetRequestDSL.parser = MicrophoneInputListParser
    }
}
