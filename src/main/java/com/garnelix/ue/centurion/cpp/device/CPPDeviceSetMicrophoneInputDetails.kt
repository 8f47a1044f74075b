package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object CPPDeviceSetMicrophoneInputDetails : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        // No request data is set; the reply is decoded as an integer by the parser.
        execute.feature = Features.MicrophoneSet
        execute.function = Features.MicrophoneSet.Functions.SET_MICROPHONE_INPUT_DETAILS
        execute.parser = CPPDeviceSetMicrophoneInputDetailsParser
    }
}
