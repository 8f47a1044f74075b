/*
 * Turns the LogiVoice high-pass filter on or off by sending the state as a single byte through
 * CPPDataPacker.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetHighPassFilterStateRequest(private val highPassFilterState: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(it: CPPSetRequestDSL) {
        it.setFeature(Features.LogiVoiceHighPassFilter)
        it.setFunction(Features.LogiVoiceHighPassFilter.Functions.SET_HIGHPASSFILTER_STATE)
        // Values outside one byte wrap, so 256 is sent as 0.
        it.setData(CPPDataPacker().add(highPassFilterState.toByte()).build())
    }

}
