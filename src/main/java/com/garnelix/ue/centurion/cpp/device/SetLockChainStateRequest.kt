/*
 * Sets the lock state of the MixAmpProChainManagementHost chain by sending the state as a single
 * byte.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetLockChainStateRequest(private val lockState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(cppSetRequestDSL: CPPSetRequestDSL) {
        cppSetRequestDSL.setFeature(Features.MixAmpProChainManagementHost)
        cppSetRequestDSL.setFunction(Features.MixAmpProChainManagementHost.Functions.SET_LOCK_CHAIN_STATE)
        // The state is truncated to eight bits and makes up the entire payload.
        cppSetRequestDSL.setData(CPPDataPacker().add(lockState.toByte()).build())
    }
}
