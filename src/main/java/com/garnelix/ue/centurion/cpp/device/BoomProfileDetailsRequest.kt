package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

/**
 * Configures the boom profile details query under MicrophoneSet. It sends no data, so every call
 * asks the same question.
 */
internal object BoomProfileDetailsRequest : (CPPGetRequestDSL<MicrophoneProfileDetails>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MicrophoneProfileDetails>) {
        with(execute) {
            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.GET_BOOM_PROFILE_DETAILS
            parser = BoomProfileDetailsParser
        }
    }
}
