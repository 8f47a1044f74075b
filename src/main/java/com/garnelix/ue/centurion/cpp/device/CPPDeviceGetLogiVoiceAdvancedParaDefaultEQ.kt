/*
 * Fills a get-request DSL that reads the default EQ settings for one instance and EQ slot; it is
 * built like the custom-EQ request but uses GET_EQ_DEFAULTS and its own parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.CustomEQ

internal class CPPDeviceGetLogiVoiceAdvancedParaDefaultEQ(
    private val instance: Int,
    private val eqIndex: Int,
    private val bandCount: Int
) : (CPPGetRequestDSL<List<CustomEQ>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<CustomEQ>>) {
        execute.apply {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_EQ_DEFAULTS
            data = CPPDataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            // bandCount stays on this side and goes only to the parser, not to the device.
            parser = CPPDeviceGetLogiVoiceAdvancedParaDefaultEQParser(bandCount)
        }
    }
}
