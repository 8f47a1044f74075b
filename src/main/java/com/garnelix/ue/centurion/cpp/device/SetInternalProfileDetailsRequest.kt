package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class SetInternalProfileDetailsRequest(private val inputId: Int, private val sideToneValue: Int,
                                       private val noiseGateValue: Int,
                                       private val isEnabled: Boolean) : (CPPGetRequestDSL<Int>) -> Unit {
    /**
     * Input id, side tone and noise gate in two bytes each, then the enabled flag in one, as
     * CPPDeviceSetMicrophoneInputDetails sends them; the reply yields an Int.
     */
    override fun invoke(cppSetRequestDSL: CPPGetRequestDSL<Int>) {
        cppSetRequestDSL.setFeature(Features.MicrophoneSet)
        cppSetRequestDSL.setFunction(Features.MicrophoneSet.Functions.SET_INTERNAL_PROFILE_DETAILS)
        cppSetRequestDSL.data = CPPDataPacker().add(inputId.toShort()).add(sideToneValue.toShort())
            .add(noiseGateValue.toShort()).add(isEnabled).build()
        cppSetRequestDSL.setParser(SetInternalProfileDetailsParser)
    }
}
