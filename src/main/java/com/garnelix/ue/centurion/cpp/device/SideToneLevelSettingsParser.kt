/*
 * Decodes a sidetone level settings reply by passing the whole payload to
 * HeadsetMicrophoneInfo.buildFromPaydata.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo

object SideToneLevelSettingsParser : (ByteArray) -> HeadsetMicrophoneInfo {
    override fun invoke(payload: ByteArray): HeadsetMicrophoneInfo =
        HeadsetMicrophoneInfo.buildFromPaydata(payload)
}
