/*
 * Builds a set-EQ-UUID command with the same payload layout as the AdvancedParaEQ version, but for
 * the LogiVoiceEQ feature: instance byte, EQ index byte, then the UUID.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class SetEQUUIDLogiVoiceEQRequest(
    private val instance: Int,
    private val eqIndex: Int,
    private val uuid: ByteArray
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.LogiVoiceEQ)
        it.setFunction(Features.LogiVoiceEQ.Functions.SET_EQ_UUID)
        // The fields are packed in argument order, and toByte truncates instance and eqIndex to
        // their low eight bits.
        it.setData(DataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .add(uuid)
                .build())
    }
}
