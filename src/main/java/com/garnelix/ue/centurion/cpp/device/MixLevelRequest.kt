/*
 * Builds a get request on the Routing feature for GET_MIX_LEVEL with no dsl.data, and its reply is
 * decoded into a single Int by MixLevelParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixLevelRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.Routing
        dsl.function = Features.Routing.Functions.GET_MIX_LEVEL
        dsl.parser = MixLevelParser
    }
}
