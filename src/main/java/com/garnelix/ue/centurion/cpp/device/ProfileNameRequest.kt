/*
 * Builds the HeadsetProfile get request for one profile's name. It sends the profile index as
 * data, and ProfileNameParser turns the reply into a String.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Get profile name.
 */
internal class ProfileNameRequest(private val profileIndex: Int) : (CPPGetRequestDSL<String>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<String>) {
        request.apply {
            feature = Features.HeadsetProfile
            function = Features.HeadsetProfile.Functions.GET_PROFILE_NAME
            // toByte keeps only the low eight bits, so an index of 256 would be sent as 0 and 300
            // as 44.
            data = CPPDataPacker().add(profileIndex.toByte()).build()
            parser = ProfileNameParser
        }
    }
}
