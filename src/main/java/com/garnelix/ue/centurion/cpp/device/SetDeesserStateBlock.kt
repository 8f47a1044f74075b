/*
 * Sets the de-esser state with a one-byte payload. The Int state is cut to its low eight bits, so
 * 256 is sent as 0 and 255 as 0xFF.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetDeesserStateBlock(private val deesserState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.LogiVoiceDeesser
        block.function = Features.LogiVoiceDeesser.Functions.SET_DEESSER_STATE
        block.data = CPPDataPacker().add(deesserState.toByte()).build()
    }
}
