/*
 * Configures a get request for mix info through HeadsetMix's GET_INFO function; it sets no data,
 * and MixInfoParser decodes the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.balance.GetBalanceInfoResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object MixInfoRequest : (CPPGetRequestDSL<ArrayList<GetBalanceInfoResponse>>) -> Unit {
    /**
     * Kotlin's ArrayList is an alias for java.util.ArrayList, so this signature matches the
     * declared function type.
     */
    override fun invoke(request: CPPGetRequestDSL<java.util.ArrayList<GetBalanceInfoResponse>>) {
        with(request) {
            feature = Features.HeadsetMix
            function = Features.HeadsetMix.Functions.GET_INFO
            parser = MixInfoParser
        }
    }
}
