/*
 * Fills a HeadsetProfile set request whose only payload value is the pre-empt onboard switch mode,
 * truncated to a Byte, so a mode of 257 goes out as 1. No reply parser is assigned.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class PreemptOnboardSwitchingRequest(private val mode: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.feature = Features.HeadsetProfile
        request.function = Features.HeadsetProfile.Functions.SET_PREEMPT_ONBOARD_SWITCH
        request.data = CPPDataPacker().add(mode.toByte()).build()
    }
}
