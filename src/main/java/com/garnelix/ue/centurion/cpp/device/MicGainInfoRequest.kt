/*
 * Configures a get request on the HeadsetMicGain feature's GET_INFO function with no data set, so
 * that MicGainInfoParser decodes the reply into a MicGainInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.MicGainInfo

object MicGainInfoRequest : (CPPGetRequestDSL<MicGainInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MicGainInfo>) {
        execute.apply {
            feature = Features.HeadsetMicGain
            function = Features.HeadsetMicGain.Functions.GET_INFO
            parser = MicGainInfoParser
        }
    }
}
