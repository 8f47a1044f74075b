package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.microphone.Microphone

/**
 * Sets up the request that retrieves the microphone input details.
 */
internal class MicrophoneInputDetailsRequestBlock(private val inputId: Int) : (CPPGetRequestDSL<Microphone>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<Microphone>) {
        // Shares Features.MicrophoneSet with the input list request; the function, parser and
        // payload (the input id, two bytes) differ.
        cppGetRequestDSL.feature = Features.MicrophoneSet
        cppGetRequestDSL.function = Features.MicrophoneSet.Functions.GET_MICROPHONE_INPUT_DETAILS
        cppGetRequestDSL.data = CPPDataPacker().add(inputId.toShort()).build()
        cppGetRequestDSL.parser = MicrophoneInputDetailsParser
    }
}
