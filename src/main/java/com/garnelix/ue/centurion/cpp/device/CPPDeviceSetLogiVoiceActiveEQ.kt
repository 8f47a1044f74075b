/*
 * Fills a set request that makes one EQ slot active under the LogiVoiceEQ feature, with a two-byte
 * payload of instance and EQ index.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class CPPDeviceSetLogiVoiceActiveEQ(private val instance: Int, private val eqIndex: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.LogiVoiceEQ
        execute.function = Features.LogiVoiceEQ.Functions.SET_ACTIVE_EQ
        val dataPacker = DataPacker()
        // toByte keeps only the low eight bits, so instance 300 is sent as 44.
        dataPacker.add(instance.toByte())
        dataPacker.add(eqIndex.toByte())
        execute.data = dataPacker.build()
    }
}
