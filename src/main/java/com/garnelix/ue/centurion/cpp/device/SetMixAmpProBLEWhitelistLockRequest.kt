/*
 * Builds the set request for the BLE whitelist lock, sending the lock state as a one-byte payload
 * under the whitelist feature.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProBLEWhitelistLockRequest(
        private val lockState: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProBLEWhitelist
        execute.function = Features.MixAmpProBLEWhitelist.Functions.SET_BLE_WHITELIST_LOCK
        // Only the low byte of lockState is packed, so 256 would be sent as 0 and 1 as 1.
        execute.data = CPPDataPacker().add(lockState.toByte()).build()
    }
}
