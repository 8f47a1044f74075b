/*
 * Configures a get request for the EQ profile list on the EQ profile feature. It sends no data and
 * reads the reply into a List<Int> with MixAmpProEQProfileListParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProEQProfileListRequest :
    Function1<CPPGetRequestDSL<List<Int>>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<List<Int>>) {
        request_builder.let {
            it.feature = Features.MixAmpProEQProfile
            it.function =
                Features.MixAmpProEQProfile.Functions.GET_EQ_PROFILE_LIST
            it.parser = MixAmpProEQProfileListParser
        }
    }
}
