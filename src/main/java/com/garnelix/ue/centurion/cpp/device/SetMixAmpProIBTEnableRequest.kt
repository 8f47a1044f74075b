/*
 * Builds the set request that enables or disables IBT, packing the result of checkBit(0) on the
 * low byte of the state.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.utils.checkBit

internal class SetMixAmpProIBTEnableRequest(
        private val enabledState: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProIBT
        execute.function = Features.MixAmpProIBT.Functions.SET_BT_ENABLE
        // Only the checkBit(0) result on the truncated enabledState is packed, not the full state
        // value.
        execute.data = CPPDataPacker().add(enabledState.toByte().checkBit(0)).build()
    }
}
