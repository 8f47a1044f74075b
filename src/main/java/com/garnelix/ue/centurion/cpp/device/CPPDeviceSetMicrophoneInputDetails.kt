package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceSetMicrophoneInputDetails(private val inputId: Int, private val sideToneValue: Int,
                                                  private val noiseGateValue: Int,
                                                  private val isPhantomPowerOn: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        // Input id, side tone and noise gate in two bytes each, then the phantom power flag in
        // one, as the input details reply holds them; the reply is decoded as an integer by the
        // parser.
        execute.feature = Features.MicrophoneSet
        execute.function = Features.MicrophoneSet.Functions.SET_MICROPHONE_INPUT_DETAILS
        execute.data = CPPDataPacker()
            .add(inputId.toShort())
            .add(sideToneValue.toShort())
            .add(noiseGateValue.toShort())
            .add(isPhantomPowerOn)
            .build()
        execute.parser = CPPDeviceSetMicrophoneInputDetailsParser
    }
}
