/*
 * Renames a dongle: the payload is the index cut to one byte, then the name string in the form
 * CPPDataPacker gives it, so index 256 would address index 0.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetDongleNameBlock(
    private val index: Int,
    private val dongleName: String
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.DongleSelect
        block.function = Features.DongleSelect.Functions.SET_DONGLE_NAME
        block.data = CPPDataPacker().add(index.toByte()).add(dongleName).build()
    }
}
