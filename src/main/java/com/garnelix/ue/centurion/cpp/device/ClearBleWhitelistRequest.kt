/*
 * Builds a set request with no payload that selects the clear-whitelist function of the
 * MixAmpProBLEWhitelist feature, with no reply parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ClearBleWhitelistRequest : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.MixAmpProBLEWhitelist)
        request.setFunction(Features.MixAmpProBLEWhitelist.Functions.CLEAR_BLE_WHITELIST)
    }
}
