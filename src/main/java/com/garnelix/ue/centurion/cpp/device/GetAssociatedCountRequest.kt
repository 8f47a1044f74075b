/*
 * Fills a get request on the WiFiAssociate feature with GET_ASSOCIATED_COUNT, assigning no data,
 * and the reply reaches GetAssociatedCountParser and comes back as a WIFIAssociateCount.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.WIFIAssociateCount
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetAssociatedCountRequest: (CPPGetRequestDSL<WIFIAssociateCount>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<WIFIAssociateCount>) {
        with(execute) {
            feature = Features.WiFiAssociate
            function = Features.WiFiAssociate.Functions.GET_ASSOCIATED_COUNT
            parser = GetAssociatedCountParser
        }
    }
}
