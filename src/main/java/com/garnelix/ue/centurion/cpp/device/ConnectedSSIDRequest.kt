/*
 * Sets up a CPPGetRequestDSL for GET_CONNECTED_SSID under WiFiConnectionStatus, with
 * ConnectedSSIDParser turning the reply into ConnectionInfo. It assigns no request data, only
 * feature, function and parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ConnectionInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ConnectedSSIDRequest : (CPPGetRequestDSL<ConnectionInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<ConnectionInfo>) {
        with(execute) {
            feature = Features.WiFiConnectionStatus
            function = Features.WiFiConnectionStatus.Functions.GET_CONNECTED_SSID
            parser = ConnectedSSIDParser
        }
    }
}
