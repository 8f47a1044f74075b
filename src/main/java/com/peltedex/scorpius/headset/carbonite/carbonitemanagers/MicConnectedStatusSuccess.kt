/*
 * Result handler for a mic connected status fetch.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo

internal class MicConnectedStatusSuccess(
    private val responseCallback: CppResponseCallback
) : (List<HeadsetMicrophoneInfo>?) -> Unit {
    /**
     * Takes a read-only List, unlike the MutableList taken by the noise gate and side tone
     * handlers, and forwards it to onSuccess, null included.
     */
    override fun invoke(microphoneInfo: List<HeadsetMicrophoneInfo>?) {
        responseCallback.onSuccess(microphoneInfo)
    }
}
