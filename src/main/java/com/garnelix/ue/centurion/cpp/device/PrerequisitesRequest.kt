/*
 * Builds the get request that reads OTA prerequisites from the HeadsetGenericDFU feature. It sends
 * no data, and PrerequisitesParser converts the reply into OTAPrerequistics.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.ota.OTAPrerequistics

internal object PrerequisitesRequest : (CPPGetRequestDSL<OTAPrerequistics>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<OTAPrerequistics>) {

        request.apply {
            feature = Features.HeadsetGenericDFU
            function = Features.HeadsetGenericDFU.Functions.GET_PREREQUISTICS
            parser = PrerequisitesParser
        }

    }
}
