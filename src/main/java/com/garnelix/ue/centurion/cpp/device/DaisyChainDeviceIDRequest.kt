/*
 * Sets up a CPPGetRequestDSL for GET_DEVICE_ID under MixAmpProChainManagement, with
 * DaisyChainDeviceIDParser decoding the reply. Unlike the chain info queries, it packs no chain id
 * and assigns no request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetDeviceID
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object DaisyChainDeviceIDRequest : (CPPGetRequestDSL<MixAmpProGetDeviceID>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<MixAmpProGetDeviceID>) {
        with(execute) {
            feature = Features.MixAmpProChainManagement
            function = Features.MixAmpProChainManagement.Functions.GET_DEVICE_ID
            parser = DaisyChainDeviceIDParser
        }
    }
}
