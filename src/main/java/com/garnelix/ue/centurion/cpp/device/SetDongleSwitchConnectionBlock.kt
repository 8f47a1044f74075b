/*
 * Sends a dongle switch connection request whose whole payload is one byte. That byte is the low
 * eight bits of value, so values above 255 wrap around.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetDongleSwitchConnectionBlock(
    private val value : Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(block: CPPSetRequestDSL) {
        block.feature = Features.DongleSelect
        block.function = Features.DongleSelect.Functions.SWITCH_CONNECTION
        block.data = CPPDataPacker().add(value.toByte()).build()
    }
}
