/*
 * Builds a set request on the remote power feature that turns the BLE remote on or off. The enable
 * flag is the only value packed into the payload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetBLEStateBlock(private val enable: Boolean) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.RemotePowerSet
        block.function = Features.RemotePowerSet.Functions.SET_BLE_REMOTE_ON
        block.data = CPPDataPacker().add(enable).build()
    }
}
