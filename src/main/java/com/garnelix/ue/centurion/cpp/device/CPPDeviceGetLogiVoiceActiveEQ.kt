/*
 * Fills a get-request DSL that asks the LogiVoiceEQ feature which EQ is active for one instance,
 * sending the instance as a single byte and decoding the reply with LogiVoiceActiveEQParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class CPPDeviceGetLogiVoiceActiveEQ(
    private val instance: Int
) : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.apply {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_ACTIVE_EQ
            data = CPPDataPacker()
                .add(instance.toByte())
                .build()
            parser = LogiVoiceActiveEQParser
        }
    }
}
