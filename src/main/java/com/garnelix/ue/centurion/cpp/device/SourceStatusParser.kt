/*
 * Decodes a source status reply into a SourceSelectResponse by passing the whole payload to
 * HeadsetGetSourceStatusResponseParcel.parseSourceStatusInfoPayload.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetSourceStatusResponseParcel
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse

object SourceStatusParser : (ByteArray) -> SourceSelectResponse {
    override fun invoke(payload: ByteArray): SourceSelectResponse =
        HeadsetGetSourceStatusResponseParcel.parseSourceStatusInfoPayload(payload)
}
