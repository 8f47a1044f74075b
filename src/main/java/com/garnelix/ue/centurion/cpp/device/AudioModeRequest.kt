/*
 * Fills in a CPP get request for the headset audio mode by naming the feature and function and
 * handing replies to AudioModeParser; it sets no payload data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP request to get audio mode from a device
 */
internal object AudioModeRequest : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<Int>) = with(request) {
        feature = Features.HeadsetAudioMode
        function = (Features.HeadsetAudioMode.Functions.GET_AUDIO_MODE)
        parser = (AudioModeParser)
    }
}
