package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQBandInfoResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * @suppress
 */
internal val MixAmpProMicrophoneEQBandInfoRequest: CPPGetRequestDSL<MixAmpProMicrophoneEQBandInfoResponse>.() -> Unit = {
    feature = Features.MixAmpProMicrophone
    function = Features.MixAmpProMicrophone.Functions.GET_EQ_BAND_INFO
    parser = MixAmpProMicrophoneEQBandInfoParser
}
