/*
 * Sets up a get request for GET_HIGHPASSFILTER_PARAMETERS on the same LogiVoiceHighPassFilter
 * feature used by the info and state requests, leaving data unset and decoding the reply through
 * HighPassFilterParametersParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters

object HighPassFilterParametersRequest : (CPPGetRequestDSL<HighPassFilterParameters>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<HighPassFilterParameters>) {
        execute.apply {
            feature = Features.LogiVoiceHighPassFilter
            function =
                Features.LogiVoiceHighPassFilter.Functions.GET_HIGHPASSFILTER_PARAMETERS
            parser = HighPassFilterParametersParser
        }
    }
}
