/*
 * Sends side tone and noise gate values. It is shaped as a get request, so the device reply is
 * parsed into an Int by SetMixAmpProMicrophoneDetailsParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProMicrophoneDetailsRequest(
        private val sideToneValue: Int,
        private val noiseGateValue: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmpProMicrophoneSet
        execute.function = Features.MixAmpProMicrophoneSet.Functions.SET_MIXAMP_PRO_MICROPHONE_DETAILS
        // Side tone goes first and noise gate second, and each is cut to its low eight bits.
        execute.data = CPPDataPacker()
                .add(sideToneValue.toByte())
                .add(noiseGateValue.toByte()).build()
        execute.parser = SetMixAmpProMicrophoneDetailsParser()
    }
}
