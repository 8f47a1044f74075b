/*
 * Builds a set request with no payload that selects the HeadsetGenericDFU confirm function,
 * matching the abort request in this package.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ConfirmHeadsetDfuRequest : (CPPSetRequestDSL) -> Unit {
    override fun invoke(request: CPPSetRequestDSL) {
        request.setFeature(Features.HeadsetGenericDFU)
        request.setFunction(Features.HeadsetGenericDFU.Functions.CONFIRM_HEADSET_DFU)
    }
}
