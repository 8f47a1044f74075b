/*
 * Configures a get request on the Routing feature for GET_INPUT_DATA with no data set, and routes
 * the reply through InputDataParser to get a RoutingInput.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.RoutingInput

object InputDataRequest : (CPPGetRequestDSL<RoutingInput>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<RoutingInput>) {
        execute.apply {
            feature = Features.Routing
            function = Features.Routing.Functions.GET_INPUT_DATA
            parser = InputDataParser
        }
    }
}
