/*
 * Result handler for a noise gate fetch.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CppResponseCallback
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo

internal class HeadsetNoiseGateSuccess(
    private val responseCallback: CppResponseCallback
) : (MutableList<HeadsetMicrophoneInfo>?) -> Unit {
    /**
     * The whole microphone info list goes to onSuccess as given, including a null or empty list;
     * no entry is picked out or filtered here.
     */
    override fun invoke(microphoneInfo: MutableList<HeadsetMicrophoneInfo>?) {
        responseCallback.onSuccess(microphoneInfo)
    }
}
