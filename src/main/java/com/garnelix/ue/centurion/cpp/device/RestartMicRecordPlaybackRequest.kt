/*
 * Sets up a request on the MixAmpPro microphone feature to restart mic record playback. It sets no
 * data, and as an object, one shared instance serves every call.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object RestartMicRecordPlaybackRequest : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMicrophone
        execute.function = Features.MixAmpProMicrophone.Functions.RESTART_MIC_RECORD_PLAYBACK
    }
}
