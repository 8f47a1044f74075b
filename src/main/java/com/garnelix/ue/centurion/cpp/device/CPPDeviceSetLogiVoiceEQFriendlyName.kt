/*
 * Fills a set request that names one EQ slot of the LogiVoiceEQ feature, packing instance, EQ
 * index and count as one byte each before the name.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class CPPDeviceSetLogiVoiceEQFriendlyName(private val instance: Int, private val eqIndex: Int,
                                                   private val count: Int, private val name: String) : (CPPSetRequestDSL) -> Unit
{
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.LogiVoiceEQ
        execute.function = Features.LogiVoiceEQ.Functions.SET_EQ_FRIENDLY_NAME
        val dataPacker = DataPacker()
        dataPacker.add(instance.toByte())
        dataPacker.add(eqIndex.toByte())
        dataPacker.add(count.toByte())
        // Only surrounding whitespace is trimmed, and the count byte is sent as passed, not
        // computed from the trimmed name.
        dataPacker.add(name.trim())
        execute.data = dataPacker.build()
    }

}
