/*
 * Builds an AudioMixInfo from the reply by passing the bytes to buildFromPayloadData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.AudioMixInfo

internal object GetAudioMixDataParser: (ByteArray) -> AudioMixInfo {
    override fun invoke(it: ByteArray): AudioMixInfo {
        return AudioMixInfo.buildFromPayloadData(it)
    }
}
