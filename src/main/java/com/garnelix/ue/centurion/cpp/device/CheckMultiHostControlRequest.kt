/*
 * Builds a get request with no payload for the MultiHostControl check-control function. The reply
 * becomes a HostID through CheckMultiHostControlParser, which is attached as the parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.multihost.HostID

internal object CheckMultiHostControlRequest : (CPPGetRequestDSL<HostID>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<HostID>) {
        request.setFeature(Features.MultiHostControl)
        request.setFunction(Features.MultiHostControl.Functions.CHECK_CONTROL)
        request.setParser(CheckMultiHostControlParser)
    }
}
