/*
 * Fills a get request for the GET_MODE_SWITCH function of MixAmpProMixerUsbAudioMode, sets no
 * dsl.data, and attaches MixAmpProModeSwitchParser so the reply comes back as a
 * MixAmpProModeSwitchResponse.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProModeSwitchRequest : (CPPGetRequestDSL<MixAmpProModeSwitchResponse>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MixAmpProModeSwitchResponse>) {
        dsl.feature = Features.MixAmpProMixerUsbAudioMode
        dsl.function = Features.MixAmpProMixerUsbAudioMode.Functions.GET_MODE_SWITCH
        // Attaching the parser is what fixes the reply type; the generic parameter alone only
        // constrains it.
        dsl.parser = MixAmpProModeSwitchParser
    }
}
