/*
 * Configures a get request on the LogiVoiceHighPassFilter feature's GET_HIGHPASSFILTER_INFO
 * function with no data set, so the reply goes through HighPassFilterInfoParser and arrives as a
 * HighPassFilterInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterInfo

object HighPassFilterInfoRequest : (CPPGetRequestDSL<HighPassFilterInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<HighPassFilterInfo>) {
        execute.apply {
            feature = Features.LogiVoiceHighPassFilter
            function = Features.LogiVoiceHighPassFilter.Functions.GET_HIGHPASSFILTER_INFO
            parser = HighPassFilterInfoParser
        }
    }
}
