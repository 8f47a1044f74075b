/*
 * Builds the EUPowerModeControl set request: feature, function and a one-byte payload that holds
 * the standby mode, with no parser or cache set.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetPowerModeControlRequest(private val standByMode: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.EUPowerModeControl
        request.function = Features.EUPowerModeControl.Functions.SET_POWER_MODE_CONTROL
        // toByte keeps only the low 8 bits, so 256 is sent as 0 and 255 as -1.
        request.data = CPPDataPacker().add(standByMode.toByte()).build()
    }
}
