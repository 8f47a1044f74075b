/*
 * Turns a response payload into a MixAmpProMicrophoneEQBandInfoResponse through its
 * buildFromPayData; the GET_EQ_BAND_INFO request installs this object as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQBandInfoResponse

/**
 * @suppress
 */
internal object MixAmpProMicrophoneEQBandInfoParser :
    (ByteArray) -> MixAmpProMicrophoneEQBandInfoResponse {
    override fun invoke(bytes: ByteArray): MixAmpProMicrophoneEQBandInfoResponse {
        return MixAmpProMicrophoneEQBandInfoResponse.buildFromPayData(bytes)
    }
}
