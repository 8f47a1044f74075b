package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

/**
 * A [CPPSetRequestDSL] Lambda Function to set the given advanced paraEQ.
 *
 * @param instance The Instance for the advanced paraEQ.
 * @param eqIndex The Index for the advanced paraEQ.
 */
internal class SetActiveEQRequest(private val instance: Int, private val eqIndex: Int) :
    (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.AdvancedParaEQ
        execute.function = Features.AdvancedParaEQ.Functions.SET_ACTIVE_EQ
        // The payload is two bytes, instance then eqIndex. Each is cut to its low 8 bits, so
        // values above 255 wrap.
        execute.data = DataPacker()
            .add(instance.toByte())
            .add(eqIndex.toByte())
            .build()
    }
}
