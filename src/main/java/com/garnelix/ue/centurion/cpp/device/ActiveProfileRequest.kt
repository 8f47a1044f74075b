/*
 * Configures a get request for the active profile using the HeadsetProfile feature and its
 * GET_ACTIVE_PROFILE function; it sets no data and uses ActiveProfileParser to decode the reply as
 * an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ActiveProfileRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        with(request) {
            feature = Features.HeadsetProfile
            function = Features.HeadsetProfile.Functions.GET_ACTIVE_PROFILE
            parser = ActiveProfileParser
        }
    }
}
