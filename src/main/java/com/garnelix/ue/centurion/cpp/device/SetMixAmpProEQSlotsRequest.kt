/*
 * Sends the mixer EQ slots table. The caller fills the DataPacker, and this request only calls
 * build on it when invoked, so every byte added before then is included.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class SetMixAmpProEQSlotsRequest(
    private val dataPacker : DataPacker
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMixerEQ
        execute.function = Features.MixAmpProMixerEQ.Functions.SET_EQ_SLOTS
        execute.data = dataPacker.build()
    }
}
