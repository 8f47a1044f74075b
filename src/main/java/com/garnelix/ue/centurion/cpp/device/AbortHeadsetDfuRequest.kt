/*
 * Builds a set request with no payload that selects the HeadsetGenericDFU feature and its abort
 * function, with no reply parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object AbortHeadsetDfuRequest : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.HeadsetGenericDFU)
        request.setFunction(Features.HeadsetGenericDFU.Functions.ABORT_HEADSET_DFU)
    }
}
