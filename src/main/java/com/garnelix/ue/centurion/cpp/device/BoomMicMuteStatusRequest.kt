package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Get request with no payload; BoomMicMuteStatusParser turns the reply into a Boolean.
 */
internal object BoomMicMuteStatusRequest : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Boolean>) {
        request.setFeature(Features.MicrophoneSet)
        request.setFunction(Features.MicrophoneSet.Functions.BOOM_MIC_MUTE_STATUS)
        request.setParser(BoomMicMuteStatusParser)
    }
}
