/*
 * Configures a CPPGetRequestDSL to read one EQ's UUID from AdvancedParaEQ, packing instance and eq
 * index as data and using AdvancedParaEQUUIDParser on the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.EQUUID

/**
 * Provides request info for AdvanceParaEQ - UUID
 *
 * @param instance instance of AdvanceParaEQ feature
 * @param eqIndex eq index
 *
 */
internal class AdvancedParaEQUUIDRequest(private val instance: Int, private val eqIndex: Int) : (CPPGetRequestDSL<EQUUID>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<EQUUID>) {
        execute.run {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_EQ_UUID
            // toByte() keeps only the low 8 bits, so 300 is sent as 44; instance is added before
            // eqIndex.
            data = CPPDataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            parser = AdvancedParaEQUUIDParser
        }
    }
}
