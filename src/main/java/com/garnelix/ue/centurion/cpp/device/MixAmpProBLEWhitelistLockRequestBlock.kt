package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets up the request that retrieves the MixAmp Pro BLE whitelist lock state.
 */
internal object MixAmpProBLEWhitelistLockRequestBlock : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<Int>) {
        // No payload is sent. MixAmpProBLEWhitelistLockParser reduces the reply to 0 or 1 rather
        // than returning the raw byte.
        cppGetRequestDSL.feature = Features.MixAmpProBLEWhitelist
        cppGetRequestDSL.function =
            Features.MixAmpProBLEWhitelist.Functions.GET_BLE_WHITELIST_LOCK
        cppGetRequestDSL.parser = MixAmpProBLEWhitelistLockParser
    }
}
