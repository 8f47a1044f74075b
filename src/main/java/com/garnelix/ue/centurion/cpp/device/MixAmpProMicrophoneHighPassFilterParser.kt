/*
 * The GET_HIGH_PASS_FILTER request installs this object as its parser; invoking it passes the
 * whole payload to MixAmpProMicrophoneHighPassFilterResponse.buildFromPayData and returns that
 * result.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneHighPassFilterResponse

/**
 * @suppress
 */
internal object MixAmpProMicrophoneHighPassFilterParser :
    (ByteArray) -> MixAmpProMicrophoneHighPassFilterResponse {
    override fun invoke(bytes: ByteArray): MixAmpProMicrophoneHighPassFilterResponse {
        return MixAmpProMicrophoneHighPassFilterResponse
            .buildFromPayData(bytes)
    }
}
