/*
 * Configures a CPPGetRequestDSL to read one EQ's UUID from LogiVoiceEQ, mirroring
 * AdvancedParaEQUUIDRequest with a different feature and parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.EQUUID

/**
 * Provides request info for LogiVoiceEQ - UUID
 *
 * @param instance instance of LogiVoiceEQ feature
 * @param eqIndex eq index
 *
 */
internal class LogiVoiceEQUUIDRequest(private val instance: Int, private val eqIndex: Int) :
    (CPPGetRequestDSL<EQUUID>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<EQUUID>) {
        execute.run {
            feature = Features.LogiVoiceEQ
            function = Features.LogiVoiceEQ.Functions.GET_EQ_UUID
            // Each Int keeps only its low byte, so an instance of 256 is sent as 0; instance
            // precedes eqIndex.
            data = CPPDataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            parser = LogiVoiceEQUUIDParser
        }
    }
}
