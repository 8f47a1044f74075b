package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Asks whether the boom mic is connected; nothing is sent as payload, and the reply decodes to a
 * boolean.
 */
object BoomMicConnectedRequest : (CPPGetRequestDSL<Boolean>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Boolean>) {
        with(execute) {
            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.IS_BOOM_MIC_CONNECTED
            parser = BoomMicConnectedParser
        }
    }
}
