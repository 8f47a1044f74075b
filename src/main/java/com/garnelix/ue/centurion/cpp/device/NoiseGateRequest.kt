/*
 * Configures a get request for the noise gate configuration using HeadsetNoiseGate's GET_CONFIG
 * function; it sets no data, and NoiseGateParser turns the reply into a list of
 * HeadsetMicrophoneInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object NoiseGateRequest : (CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) {
        with(request) {
            feature = Features.HeadsetNoiseGate
            function = Features.HeadsetNoiseGate.Functions.GET_CONFIG
            parser = NoiseGateParser
        }
    }
}
