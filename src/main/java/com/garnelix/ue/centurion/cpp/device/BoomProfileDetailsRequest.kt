package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

/**
 * Configures the boom profile details query under MicrophoneSet. It sends the input id in two
 * bytes, then the reserved flag in one.
 */
internal class BoomProfileDetailsRequest(private val inputId: Int, private val reserved: Boolean) : (CPPGetRequestDSL<MicrophoneProfileDetails>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MicrophoneProfileDetails>) {
        with(execute) {
            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.GET_BOOM_PROFILE_DETAILS
            data = CPPDataPacker().add(inputId.toShort()).add(reserved).build()
            parser = BoomProfileDetailsParser
        }
    }
}
