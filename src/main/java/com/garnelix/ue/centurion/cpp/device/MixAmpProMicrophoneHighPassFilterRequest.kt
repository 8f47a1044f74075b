package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneHighPassFilterResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @suppress
 */
internal val MixAmpProMicrophoneHighPassFilterRequest: CPPGetRequestDSL<MixAmpProMicrophoneHighPassFilterResponse>.() -> Unit = {
    feature = Features.MixAmpProMicrophone
    function = Features.MixAmpProMicrophone.Functions.GET_HIGH_PASS_FILTER
    parser = MixAmpProMicrophoneHighPassFilterParser
}
