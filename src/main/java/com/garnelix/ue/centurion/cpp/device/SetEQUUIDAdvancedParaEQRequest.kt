/*
 * Builds the AdvancedParaEQ set-EQ-UUID command: instance and EQ index go first as one byte each,
 * and the UUID bytes follow them.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class SetEQUUIDAdvancedParaEQRequest(
    private val instance: Int,
    private val eqIndex: Int,
    private val uuid: ByteArray
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.AdvancedParaEQ)
        it.setFunction(Features.AdvancedParaEQ.Functions.SET_EQ_UUID)
        // This code does not check the UUID's length, so the caller must supply the exact size the
        // receiver expects.
        it.setData(DataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .add(uuid)
                .build())
    }
}
