/*
 * Configures a CPPGetRequestDSL to fetch discovered chains from MixAmpProChainManagement as a
 * List<Int>, parsed by DiscoveredChainsParser; unlike the indexed requests it assigns no data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * provides discovered chain list request info
 *
 */
internal object DiscoveredChainsRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<Int>>) {
        execute.run {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.GET_DISCOVERED_CHAINS
            parser = DiscoveredChainsParser
        }
    }
}
