package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails

/**
 * Reads internal microphone profile details from MicrophoneSet; InternalProfileDetailsParser maps
 * the reply to MicrophoneProfileDetails. The input id goes in two bytes, then the option flag in one.
 */
class InternalProfileDetailsRequest(private val inputId: Int, private val option: Boolean) :
    (CPPGetRequestDSL<MicrophoneProfileDetails>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MicrophoneProfileDetails>) {
        execute.apply {
            feature = Features.MicrophoneSet
            function = Features.MicrophoneSet.Functions.GET_INTERNAL_PROFILE_DETAILS
            data = CPPDataPacker().add(inputId.toShort()).add(option).build()
            parser = InternalProfileDetailsParser
        }
    }
}
