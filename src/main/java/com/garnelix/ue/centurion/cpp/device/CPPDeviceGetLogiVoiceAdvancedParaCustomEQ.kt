/*
 * Fills a get-request DSL that reads the custom EQ for one instance and EQ slot from the
 * LogiVoiceEQ feature, with a payload of the instance byte followed by the eqIndex byte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.CustomEQ

internal class CPPDeviceGetLogiVoiceAdvancedParaCustomEQ(
    private val instance: Int,
    private val eqIndex: Int,
    private val bandCount: Int

) : (CPPGetRequestDSL<List<CustomEQ>>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<List<CustomEQ>>) {
        execute.apply {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_CUSTOM_EQ
            data = CPPDataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            // bandCount is not sent to the device and is kept only for the parser.
            parser = CPPDeviceGetLogiVoiceAdvancedParaCustomEQParser(bandCount)
        }
    }
}
