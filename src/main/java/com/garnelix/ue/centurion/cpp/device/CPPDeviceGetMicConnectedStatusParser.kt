/*
 * Converts the connection-status reply into a HeadsetMicrophoneInfo list via
 * HeadsetMicrophoneListResponseParcel.parcePayload, always passing -1 as the second argument.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetMicrophoneListResponseParcel

internal object CPPDeviceGetMicConnectedStatusParser : (ByteArray) -> List<HeadsetMicrophoneInfo> {
    override fun invoke(input: ByteArray): List<HeadsetMicrophoneInfo> {
        return HeadsetMicrophoneListResponseParcel.parcePayload(input, -1)
    }
}
