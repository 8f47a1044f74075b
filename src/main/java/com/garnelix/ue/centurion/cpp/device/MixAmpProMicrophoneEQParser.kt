/*
 * Serves as the parser of the GET_EQ request, handing the raw payload bytes unchanged to
 * MixAmpProMicrophoneEQResponse.buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQResponse

/**
 * @suppress
 */
internal object MixAmpProMicrophoneEQParser :
    (ByteArray) -> MixAmpProMicrophoneEQResponse {
    override fun invoke(bytes: ByteArray): MixAmpProMicrophoneEQResponse {
        return MixAmpProMicrophoneEQResponse.buildFromPayData(bytes)
    }
}
