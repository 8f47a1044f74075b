/*
 * Decodes a sidetone level reply into a list of HeadsetMicrophoneInfo. It passes the payload,
 * together with the device's version of the request's feature, to the microphone list parcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMicrophoneListResponseParcel
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.utils.CPPUtils

class SideToneLevelParser(
    private val device: ICPPDevice,
    private val dsl: CPPGetRequestDSL<List<HeadsetMicrophoneInfo>>
) : (ByteArray) -> List<HeadsetMicrophoneInfo> {
    /**
     * dsl.feature is read each time the parser runs, not when the parser is built, so the version
     * lookup uses whatever feature the request holds at that moment.
     */
    override fun invoke(payload: ByteArray): List<HeadsetMicrophoneInfo> =
        HeadsetMicrophoneListResponseParcel.parcePayload(
            payload, CPPUtils.getFeatureVersion(device, dsl.feature.id)
        )
}
