package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * The [NoiseGateStateRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the NoiseGate state of the device.
 *
 */
object NoiseGateStateRequest : (CPPGetRequestDSL<Int>) -> Unit {

    /**
     * Pairs GET_NOISEGATE_STATE with NoiseGateStateParser, which decodes through
     * ByteResponseParcel rather than an integer parcel and may yield null.
     */
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.LogiVoiceNoiseGate
            function = Features.LogiVoiceNoiseGate.Functions.GET_NOISEGATE_STATE
            parser = NoiseGateStateParser
        }
    }
}
