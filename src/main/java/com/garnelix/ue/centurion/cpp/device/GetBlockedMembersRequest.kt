/*
 * Sets up a get request for the MixAmpProChainManagementHost feature's GET_BLOCKED_MEMBERS
 * function, pairing it with BlockedMembersParser so the reply bytes become member records.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetBlockedMembersRequest : (CPPGetRequestDSL<List<MixAmpProDaisyChainBlockedMembersInfo>>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<List<MixAmpProDaisyChainBlockedMembersInfo>>) {

        with(request) {
            feature = Features.MixAmpProChainManagementHost
            function = Features.MixAmpProChainManagementHost.Functions.GET_BLOCKED_MEMBERS
            // The parser's output type must match the request's
            // List<MixAmpProDaisyChainBlockedMembersInfo> type parameter, or this assignment will
            // not compile.
            parser = BlockedMembersParser
        }
    }
}
