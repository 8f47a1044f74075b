/*
 * Switches HeadsetTones on or off by sending the given state as a single byte to the enabled-state
 * function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetHeadsetToneEnabledStateRequest(private val toneState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.HeadsetTones)
        it.setFunction(Features.HeadsetTones.Functions.SET_HEADSET_TONE_ENABLED_STATE)
        // toneState is not checked here; any Int is reduced to its low byte before it is sent.
        it.setData(CPPDataPacker().add(toneState.toByte()).build())
    }

}
