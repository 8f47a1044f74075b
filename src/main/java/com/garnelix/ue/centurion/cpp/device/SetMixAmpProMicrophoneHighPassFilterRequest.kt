/*
 * Builds the microphone high-pass filter set request, sending the frequency as two bytes.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProMicrophoneHighPassFilterRequest(
        private val currentFrequencyMSB: Int,
        private val currentFrequency: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMicrophone
        execute.function = Features.MixAmpProMicrophone.Functions.SET_HIGH_PASS_FILTER
        // MSB first, then the low byte. Passing 3 and 1000 sends 0x03 then 0xE8, since toByte
        // keeps only the low eight bits of 1000 (0x3E8).
        execute.data = CPPDataPacker()
                .add(currentFrequencyMSB.toByte())
                .add(currentFrequency.toByte()).build()
    }
}
