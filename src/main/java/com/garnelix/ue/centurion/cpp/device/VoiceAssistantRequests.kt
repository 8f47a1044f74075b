/*
 * Builds the VoiceAssistant requests: a mode read that returns the reply byte as an Int, a mode
 * write, and session start and stop commands.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.ByteResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/*
 * The requests of the VoiceAssistant feature that CPPDevice calls, named as it calls them.
 */

internal val voiceAssistantModeRequest: CPPGetRequestDSL<Int>.() -> Unit = {
    feature = Features.VoiceAssistant
    function = Features.VoiceAssistant.Functions.GET_MODE
    parser = { ByteResponseParcel.parcePayload(it) }
}

/**
 * The mode goes out as mode.code.toByte(), so only its low eight bits reach the device.
 */
internal fun setVoiceAssistantModeRequest(mode: VoiceAssistantMode): CPPSetRequestDSL.() -> Unit = {
    feature = Features.VoiceAssistant
    function = Features.VoiceAssistant.Functions.SET_MODE
    data = CPPDataPacker().add(mode.code.toByte()).build()
}

/**
 * Carries no data; the feature and function alone select the command.
 */
internal val startVoiceAssistantSessionRequest: CPPSetRequestDSL.() -> Unit = {
    feature = Features.VoiceAssistant
    function = Features.VoiceAssistant.Functions.START_SESSION
}

/**
 * Same shape as the start request, differing only in function.
 */
internal val stopVoiceAssistantSessionRequest: CPPSetRequestDSL.() -> Unit = {
    feature = Features.VoiceAssistant
    function = Features.VoiceAssistant.Functions.STOP_SESSION
}
