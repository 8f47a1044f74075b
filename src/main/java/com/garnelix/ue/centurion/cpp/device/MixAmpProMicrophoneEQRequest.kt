package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @suppress
 */
internal val MixAmpProMicrophoneEQRequest: CPPGetRequestDSL<MixAmpProMicrophoneEQResponse>.() -> Unit = {
    feature = Features.MixAmpProMicrophone
    function = Features.MixAmpProMicrophone.Functions.GET_EQ
    parser = MixAmpProMicrophoneEQParser
}
