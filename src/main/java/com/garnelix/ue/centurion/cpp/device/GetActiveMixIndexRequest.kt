package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sends no payload; ActiveMixIndexParser turns the device reply into the Int result.
 */
internal object GetActiveMixIndexRequest: (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        with(execute) {
            feature = Features.Routing
            function = Features.Routing.Functions.GET_ACTIVE_MIX_INDEX
            parser = ActiveMixIndexParser
        }
    }
}
