/*
 * Sets the de-popper state with one byte, the low eight bits of deesserState. The feature and
 * function set here are the de-popper ones.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetDepopperStateBlock(private val deesserState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.LogiVoiceDepopper
        block.function = Features.LogiVoiceDepopper.Functions.SET_DEPOPPER_STATE
        block.data = CPPDataPacker().add(deesserState.toByte()).build()
    }
}
