/*
 * Configures a get request for the headset's user EQ through the HeadsetEQSet feature's
 * GET_USER_EQ function; it sets no data, and HeadsetEQParser builds a HeadsetEQInfo from the
 * reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object HeadsetEQRequest : (CPPGetRequestDSL<HeadsetEQInfo>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<HeadsetEQInfo>) {
        with(request) {
            feature = Features.HeadsetEQSet
            function = Features.HeadsetEQSet.Functions.GET_USER_EQ
            parser = HeadsetEQParser
        }
    }
}
