package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.MAC

/**
 * Builds the WiFiConnectionStatus get request for the access point MAC. It sets no data and no
 * cache, and ApMacParser wraps the reply.
 */
internal object ApMacRequest :
    (CPPGetRequestDSL<MAC>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<MAC>) {
        with(dsl) {
            feature = Features.WiFiConnectionStatus
            function = Features.WiFiConnectionStatus.Functions.GET_AP_MAC
            parser = ApMacParser
        }
    }
}
