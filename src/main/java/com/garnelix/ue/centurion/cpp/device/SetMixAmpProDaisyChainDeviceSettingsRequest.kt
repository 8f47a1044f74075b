/*
 * Builds the set request for daisy-chain device settings, folding four state flags into a single
 * byte with wifi in the highest bit and remote management in the lowest.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetMixAmpProDaisyChainDeviceSettingsRequest(
    private val wifiState: Int,
    private val gameSoundState: Int,
    private val autoConnectedState: Int,
    private val remoteManagementState: Int
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProChainManagement
        execute.function = Features.MixAmpProChainManagement.Functions.SET_DEVICE_SETTINGS
        // The four states are written as binary digits and sent as one byte
        val stateString = String.format(
            "%d%d%d%d", wifiState,
            gameSoundState, autoConnectedState,
            remoteManagementState
        )
        // For example, wifi 1, game sound 0, auto-connect 1 and remote 1 give "1011", which parses
        // to 11 and is sent as 0x0B. A state of 2 puts a non-binary digit in the string, and
        // toInt(2) then throws NumberFormatException.
        execute.data = CPPDataPacker().add(stateString.toInt(2).toByte()).build()
    }
}
