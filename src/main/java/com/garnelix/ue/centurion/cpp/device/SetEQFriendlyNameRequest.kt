/*
 * Builds the AdvancedParaEQ set-friendly-name command by writing instance, EQ index and count as
 * one byte each, in that order, and then the name as DataPacker encodes it.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class SetEQFriendlyNameRequest(
    private val instance: Int,
    private val eqIndex: Int,
    private val count: Int,
    private val name: String
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.AdvancedParaEQ)
        it.setFunction(Features.AdvancedParaEQ.Functions.SET_EQ_FRIENDLY_NAME)
        val dataPacker = DataPacker()
        // Kotlin's toByte keeps only the low eight bits, so an instance of 300 goes out as 44; the
        // same holds for eqIndex and count.
        dataPacker.add(instance.toByte())
        dataPacker.add(eqIndex.toByte())
        dataPacker.add(count.toByte())
        dataPacker.add(name)
        it.setData(dataPacker.build())
    }
}
