/*
 * Builds the ProfileSet get request that reads one profile's data. The profile id is packed as the
 * request data, and ProfileDataParser turns the reply into a Profile.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.profile.Profile

/**
 * Get profile data.
 */
internal class ProfileDataRequest(private val profileId: Int) : (CPPGetRequestDSL<Profile>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Profile>) {
        request.apply {
            feature = Features.ProfileSet
            function = Features.ProfileSet.Functions.GET_PROFILE_DATA
            // The id is packed as a full Int, without narrowing.
            data = CPPDataPacker().add(profileId).build()
            parser = ProfileDataParser
        }
    }
}
