package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Uses a get request so the integer reply gets parsed; input id, side tone and noise gate go in two
 * bytes each, then the enabled flag in one, as CPPDeviceSetMicrophoneInputDetails sends them.
 */
internal class SetBoomProfileDetailsBlock(private val inputId: Int, private val sideToneValue: Int,
                                          private val noiseGateValue: Int,
                                          private val isEnabled: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(block: CPPGetRequestDSL<Int>) {
        block.feature = Features.MicrophoneSet
        block.function = Features.MicrophoneSet.Functions.SET_BOOM_PROFILE_DETAILS
        block.data = CPPDataPacker().add(inputId.toShort()).add(sideToneValue.toShort())
            .add(noiseGateValue.toShort()).add(isEnabled).build()
        block.parser = SetBoomProfileDetailsParser
    }
}
