/*
 * Fills a multi-host control SET_CONTROL request whose payload is just the given controller ID
 * byte array. The array goes to the packer as it is, so the caller decides its length and byte
 * order.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetControlMultiHostBlock(private val controllerId: ByteArray) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.MultiHostControl
        block.function = Features.MultiHostControl.Functions.SET_CONTROL
        block.data = CPPDataPacker().add(controllerId).build()
    }
}
