/*
 * Fills a set request that sends a mic gain value under the HeadsetMicGain feature as a one-byte
 * payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceSetMicGain(private val micLedValue: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.HeadsetMicGain
        execute.function = Features.HeadsetMicGain.Functions.SET_MIC_GAIN
        // Only the low eight bits are sent, so a value of 256 arrives as 0.
        execute.data = CPPDataPacker()
            .add(micLedValue.toByte())
            .build()
    }
}
