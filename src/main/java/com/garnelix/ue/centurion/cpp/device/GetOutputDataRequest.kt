/*
 * Configures a get request on the Routing feature for one output's data. OutputDataParser decodes
 * the reply into a RoutingOutput.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.RoutingOutput

internal object GetOutputDataRequest : (CPPGetRequestDSL<RoutingOutput>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<RoutingOutput>) {
        dsl.feature = Features.Routing
        dsl.function = Features.Routing.Functions.GET_OUTPUT_DATA
        dsl.parser = OutputDataParser
    }
}
