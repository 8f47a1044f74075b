package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters

/**
 * The [NoiseGateParametersRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the NoiseGate parameters of the device.
 *
 */
object NoiseGateParametersRequest : (CPPGetRequestDSL<NoiseGateParameters>) -> Unit {
    /**
     * Same feature as the info and state requests. Changing GET_NOISEGATE_PARAMETERS to another
     * function would send that payload to the wrong parser.
     */
    override fun invoke(dsl: CPPGetRequestDSL<NoiseGateParameters>) {
        with(dsl) {
            feature = Features.LogiVoiceNoiseGate
            function = Features.LogiVoiceNoiseGate.Functions.GET_NOISEGATE_PARAMETERS
            parser = NoiseGateParametersParser
        }
    }
}
