/*
 * Builds a LogiVoiceCompressor set request that sets the compressor state with a single packed
 * value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.utils.checkBit

internal class CPPDeviceSetVoiceCompressorStateAction(private val state: Int) :
    (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.LogiVoiceCompressor
        execute.function = Features.LogiVoiceCompressor.Functions.SET_COMPRESSOR_STATE
        val data = CPPDataPacker()
        // The value's higher bits are cut off by toByte before checkBit(0) is applied.
        data.add(state.toByte().checkBit(0))
        execute.data = data.build()
    }
}
