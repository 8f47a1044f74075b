/*
 * Configures a get request for the smart EQ state, decoded by SmartEQStateParser, and attaches the
 * SmartEQStateCache settings to it.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.SmartEQInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object SmartEQStateRequest : (CPPGetRequestDSL<SmartEQInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<SmartEQInfo>) {
        dsl.apply {
            feature = Features.SmartEQ
            function = Features.SmartEQ.Functions.GET_SMART_EQ_STATE
            parser = SmartEQStateParser
            // The SmartEQStateCache object is passed as the block that fills this request's
            // CacheDSL.
            cache(SmartEQStateCache)
        }
    }
}
