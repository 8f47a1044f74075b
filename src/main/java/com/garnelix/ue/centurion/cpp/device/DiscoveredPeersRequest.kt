/*
 * Configures a CPPGetRequestDSL to fetch the discovered peers list from MixAmpProChainManagement,
 * with no data assigned, and sets DiscoveredPeersParser so the reply becomes a list of
 * MixAmpProDaisyChainPeersInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * provides discovered peers list request info
 *
 */
internal object DiscoveredPeersRequest :
    (CPPGetRequestDSL<List<MixAmpProDaisyChainPeersInfo>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<MixAmpProDaisyChainPeersInfo>>) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.GET_DISCOVERED_PEERS
            parser = DiscoveredPeersParser
        }
    }
}
