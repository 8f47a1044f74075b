/*
 * Configures a get request for profile info through HeadsetProfile's GET_INFO function; it sets no
 * data, and ProfilesInfoParser returns the result as a Long.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ProfilesInfoRequest : (CPPGetRequestDSL<Long>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Long>) {
        with(request) {
            feature = Features.HeadsetProfile
            function = Features.HeadsetProfile.Functions.GET_INFO
            parser = ProfilesInfoParser
        }
    }

}
