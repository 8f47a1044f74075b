package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.NoiseGateInfo

/**
 * The [NoiseGateInfoRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the NoiseGate info of the device.
 *
 */
object NoiseGateInfoRequest : (CPPGetRequestDSL<NoiseGateInfo>) -> Unit {

    /**
     * This is one of three requests on LogiVoiceNoiseGate: info, parameters and state. Each
     * function constant must stay paired with its own parser.
     */
    override fun invoke(dsl: CPPGetRequestDSL<NoiseGateInfo>) {
        with(dsl) {
            feature = Features.LogiVoiceNoiseGate
            function = Features.LogiVoiceNoiseGate.Functions.GET_NOISEGATE_INFO
            parser = NoiseGateInfoParser
        }
    }
}
