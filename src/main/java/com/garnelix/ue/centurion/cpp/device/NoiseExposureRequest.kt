package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * The [NoiseExposureRequest] is a DSL class that is used to build an execute the
 * CPP request for getting the noise exposure.
 *
 */
object NoiseExposureRequest : (CPPGetRequestDSL<Int>) -> Unit {

    /**
     * The DSL type Int? matches NoiseExposureParser, whose result may be null, so callers must
     * allow for it.
     */
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.NoiseExposure
            function = Features.NoiseExposure.Functions.GET_NOISE_EXPOSURE
            parser = NoiseExposureParser
        }
    }
}
