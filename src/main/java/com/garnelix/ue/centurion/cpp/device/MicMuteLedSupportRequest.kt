package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Builds the HeadsetMicMute get request that asks about mic mute LED support. It sends no
 * arguments and has the reply decoded as an Int.
 */
internal object MicMuteLedSupportRequest :
    (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.HeadsetMicMute
            function = Features.HeadsetMicMute.Functions.GET_MIC_MUTE_LED_SUPPORT
            parser = MicMuteLedSupportParser
        }
    }
}
