/*
 * Decodes a get source info reply into an ArrayList of GetSourceInfoResponse by passing the whole
 * payload to HeadsetSwitchModeGetSourceInfoResponseParcel.parseGetSourceInfoPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetSwitchModeGetSourceInfoResponseParcel
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse

object SourceInfoParser : (ByteArray) -> ArrayList<GetSourceInfoResponse> {
    override fun invoke(payload: ByteArray): ArrayList<GetSourceInfoResponse> =
        HeadsetSwitchModeGetSourceInfoResponseParcel.parseGetSourceInfoPayload(payload)
}
