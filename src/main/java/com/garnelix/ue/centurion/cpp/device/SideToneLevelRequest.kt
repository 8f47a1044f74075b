/*
 * Configures a get request for the headset sidetone level, decoding the reply into a list of
 * microphone infos.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

class SideToneLevelRequest(private val device: ICPPDevice) :
    (CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) {
        dsl.apply {
            feature = Features.HeadsetAudioSidetone
            function = Features.HeadsetAudioSidetone.Functions.GET_SIDE_TONE_LEVEL
            // The parser is given this DSL itself so it can look up the feature id later. That id
            // is only read while parsing, so the order of these assignments does not matter.
            parser = SideToneLevelParser(device, this)
        }
    }
}
