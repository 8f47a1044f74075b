/*
 * Fills a CPPGetRequestDSL with the MixAmpProBLEWhitelist feature, its GET_BLE_WHITELIST function
 * and BLEWhitelistParser, so the reply payload is decoded into a list of strings; it assigns no
 * request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object BLEWhitelistRequest : (CPPGetRequestDSL<List<String>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<String>>) {
        with(execute) {
            feature = Features.MixAmpProBLEWhitelist
            function = Features.MixAmpProBLEWhitelist.Functions.GET_BLE_WHITELIST
            parser = BLEWhitelistParser
        }
    }
}
