/*
 * Builds a set request on the headset mic mute feature that writes the mic mute LED support
 * setting as a single byte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Set the configuration of the Mic Mute Led Support.
 */
internal class SetMicMuteLedSupportRequest(
    private val micLedValue: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.HeadsetMicMute
        execute.function = Features.HeadsetMicMute.Functions.SET_MIC_MUTE_LED_SUPPORT
        // Only the low 8 bits of micLedValue are sent, so values outside 0..255 wrap; for example,
        // 256 becomes 0.
        execute.data = CPPDataPacker()
            .add(micLedValue.toByte())
            .build()
    }
}
