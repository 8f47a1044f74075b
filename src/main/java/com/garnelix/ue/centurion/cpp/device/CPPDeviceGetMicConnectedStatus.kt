/*
 * Fills a get-request DSL that asks the HeadsetNoiseGate feature for microphone connection status,
 * sends no data, and maps the reply to a list of HeadsetMicrophoneInfo through
 * CPPDeviceGetMicConnectedStatusParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @see [Features.HeadsetNoiseGate]
 *
 */
internal object CPPDeviceGetMicConnectedStatus : (CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>) {
        execute.apply {
            feature = Features.HeadsetNoiseGate
            function = Features.HeadsetNoiseGate.Functions.GET_CONNECTION_STATUS
            parser = CPPDeviceGetMicConnectedStatusParser
        }
    }
}
