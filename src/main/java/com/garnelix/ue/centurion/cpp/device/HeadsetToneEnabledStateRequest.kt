/*
 * Fills a get request for the HeadsetTones feature's GET_HEADSET_TONE_ENABLED_STATE function,
 * leaving data unset, and names HeadsetToneEnabledStateParser to turn the reply into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object HeadsetToneEnabledStateRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.apply {
            feature = Features.HeadsetTones
            function = Features.HeadsetTones.Functions.GET_HEADSET_TONE_ENABLED_STATE
            parser = HeadsetToneEnabledStateParser
        }
    }
}
