/*
 * Configures the HeadsetNoiseGate for one microphone by sending a two-byte payload: the microphone
 * selector, then the gate value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetHeadsetNoiseGateRequest(
    private val microphone: Int,
    private val value: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(cppSetRequestDSL: CPPSetRequestDSL) {
        cppSetRequestDSL.setFeature(Features.HeadsetNoiseGate)
        cppSetRequestDSL.setFunction(Features.HeadsetNoiseGate.Functions.SET_CONFIG)
        // The order matters because the receiver tells the fields apart only by position; both
        // values are cut to eight bits.
        cppSetRequestDSL.setData(
            CPPDataPacker()
                .add(microphone.toByte())
                .add(value.toByte()).build()
        )
    }
}
