/*
 * Configures a get request for EQ profile data on the EQ profile feature and attaches
 * MixAmpProEQProfileParser to build an EQInfo from the reply. This code sets no request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProEQProfileRequest :
    Function1<CPPGetRequestDSL<EQInfo>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<EQInfo>) {
        request_builder.let {
            it.feature = Features.MixAmpProEQProfile
            it.function =
                Features.MixAmpProEQProfile.Functions.GET_EQ_PROFILE_DATA
            it.parser = MixAmpProEQProfileParser
        }
    }
}
