/*
 * Configures a get request for the headset mix balance through HeadsetMix's GET_BALANCE function;
 * it sets no data, and MixBalanceParser decodes the reply to an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object MixBalanceRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        with(request) {
            feature = Features.HeadsetMix
            function = Features.HeadsetMix.Functions.GET_BALANCE
            parser = MixBalanceParser
        }
    }

}
