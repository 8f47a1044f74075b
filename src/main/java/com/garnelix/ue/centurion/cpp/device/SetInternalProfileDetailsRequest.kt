package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object SetInternalProfileDetailsRequest : (CPPGetRequestDSL<Int>) -> Unit {
    /**
     * No data is set, so the request carries only feature and function, and the reply yields an
     * Int.
     */
    override fun invoke(cppSetRequestDSL: CPPGetRequestDSL<Int>) {
        cppSetRequestDSL.setFeature(Features.MicrophoneSet)
        cppSetRequestDSL.setFunction(Features.MicrophoneSet.Functions.SET_INTERNAL_PROFILE_DETAILS)
        cppSetRequestDSL.setParser(SetInternalProfileDetailsParser)
    }
}
