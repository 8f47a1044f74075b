/*
 * Configures a get request for the sidetone level settings function and decodes the reply into a
 * single HeadsetMicrophoneInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object SideToneLevelSettingsRequest : (CPPGetRequestDSL<HeadsetMicrophoneInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<HeadsetMicrophoneInfo>) {
        dsl.apply {
            feature = Features.HeadsetAudioSidetone
            // SideToneStepRequest calls this same function but decodes the reply into a different
            // type, using SideToneStepParser.
            function = Features.HeadsetAudioSidetone.Functions.GET_SIDE_TONE_LEVEL_SETTINGS
            parser = SideToneLevelSettingsParser
        }
    }
}
