package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Get request sending the input id in two bytes; BoomMicMuteStatusParser turns the reply into a
 * Boolean.
 */
internal class BoomMicMuteStatusRequest(private val inputId: Int) : (CPPGetRequestDSL<Boolean>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Boolean>) {
        request.setFeature(Features.MicrophoneSet)
        request.setFunction(Features.MicrophoneSet.Functions.BOOM_MIC_MUTE_STATUS)
        request.data = CPPDataPacker().add(inputId.toShort()).build()
        request.setParser(BoomMicMuteStatusParser)
    }
}
