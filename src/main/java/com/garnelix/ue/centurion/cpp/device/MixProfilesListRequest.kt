/*
 * Configures a get request on the Routing feature for GET_MIX_PROFILES_LIST with no argument
 * bytes; MixProfilesListParser turns the reply into a List of Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixProfilesListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<Int>>) {
        dsl.feature = Features.Routing
        dsl.function = Features.Routing.Functions.GET_MIX_PROFILES_LIST
        dsl.parser = MixProfilesListParser
    }
}
