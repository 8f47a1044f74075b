/*
 * Configures a CPP get request for the HeadsetMicGain feature's GET_MIC_GAIN function, with
 * MicGainParser turning the reply bytes into a MicGainValue.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.MicGainValue

/**
 * This will retrieve mic gain.
 * No Payload.
 */
internal object MicGainRequestBlock : (CPPGetRequestDSL<MicGainValue>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<MicGainValue>) {
        cppGetRequestDSL.feature = Features.HeadsetMicGain
        // The function comes from the same feature object set above, so the feature and function
        // stay matched.
        cppGetRequestDSL.function = Features.HeadsetMicGain.Functions.GET_MIC_GAIN
        cppGetRequestDSL.parser = MicGainParser
    }
}
