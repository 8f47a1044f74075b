/*
 * Prepares a get request for LogiVoiceHighPassFilter's GET_HIGHPASSFILTER_STATE function without
 * request data, and HighPassFilterStateParser turns the reply bytes into a nullable Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object HighPassFilterStateRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.apply {
            feature = Features.LogiVoiceHighPassFilter
            function =
                Features.LogiVoiceHighPassFilter.Functions.GET_HIGHPASSFILTER_STATE
            parser = HighPassFilterStateParser
        }
    }
}
