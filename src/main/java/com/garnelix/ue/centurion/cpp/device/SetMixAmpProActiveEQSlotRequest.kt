/*
 * Builds the set request that chooses the active mixer EQ slot, with the slot number as the whole
 * one-byte payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProActiveEQSlotRequest(
    private val slot: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMixerEQ
        execute.function = Features.MixAmpProMixerEQ.Functions.SET_ACTIVE_EQ_SLOT
        // toByte keeps only the low eight bits, so a slot of 257 would go out as 1.
        execute.data = CPPDataPacker().add(slot.toByte()).build()
    }
}
