/*
 * Configures a CPPGetRequestDSL for the Routing feature's GET_CONNECTED_DEVICES function, with
 * ConnectedDevicesParser decoding the reply into a RoutingConnectedDevice; it assigns no request
 * data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice

internal object ConnectedDevicesRequest : (CPPGetRequestDSL<RoutingConnectedDevice>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<RoutingConnectedDevice>) {
        with(execute) {
            feature = Features.Routing
            function = Features.Routing.Functions.GET_CONNECTED_DEVICES
            parser = ConnectedDevicesParser
        }
    }
}
