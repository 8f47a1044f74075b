/*
 * Configures a get request for the sidetone level settings function. The reply is decoded by
 * SideToneStepParser into HeadsetGetSidetoneLevelSettings, rather than into the
 * HeadsetMicrophoneInfo that SideToneLevelSettingsRequest builds from the same function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetGetSidetoneLevelSettings
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object SideToneStepRequest : (CPPGetRequestDSL<HeadsetGetSidetoneLevelSettings>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<HeadsetGetSidetoneLevelSettings>) {
        dsl.apply {
            feature = Features.HeadsetAudioSidetone
            function = Features.HeadsetAudioSidetone.Functions.GET_SIDE_TONE_LEVEL_SETTINGS
            parser = SideToneStepParser
        }
    }
}
