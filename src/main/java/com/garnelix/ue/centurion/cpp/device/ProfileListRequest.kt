/*
 * Builds the ProfileSet get request for the available profile list. It sends no data, and
 * ProfileListParser converts the reply into a list of Ints.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Get available profile list.
 */
internal object ProfileListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<List<Int>>) {

        request.apply {

            //Feature command.
            feature = Features.ProfileSet
            function = Features.ProfileSet.Functions.GET_PROFILE_LIST
            parser = ProfileListParser

        }
    }
}
