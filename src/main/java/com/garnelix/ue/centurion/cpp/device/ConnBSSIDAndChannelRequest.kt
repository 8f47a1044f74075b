/*
 * Sets up a CPPGetRequestDSL to query GET_BSSID_CHANNEL under the WiFiConnectionStatus feature and
 * attaches ConnBSSIDAndChannelParser to decode the reply. It assigns no request data, only
 * feature, function and parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.WIFIConnBSSIDAndChannel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ConnBSSIDAndChannelRequest : (CPPGetRequestDSL<WIFIConnBSSIDAndChannel>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<WIFIConnBSSIDAndChannel>) {
        execute.run {
            feature = Features.WiFiConnectionStatus
            function = Features.WiFiConnectionStatus.Functions.GET_BSSID_CHANNEL
            parser = ConnBSSIDAndChannelParser
        }
    }
}
