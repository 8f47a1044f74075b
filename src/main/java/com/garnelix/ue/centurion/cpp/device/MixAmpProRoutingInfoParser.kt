/*
 * Turns a raw reply into a MixAmpProRoutingInfoResponse by passing the whole byte array to
 * MixAmpProRoutingResponseParcel.buildFromPayData, adding no checks of its own.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProRoutingResponseParcel

object MixAmpProRoutingInfoParser : (ByteArray) -> MixAmpProRoutingInfoResponse {
    override fun invoke(payload: ByteArray): MixAmpProRoutingInfoResponse {
        return MixAmpProRoutingResponseParcel.buildFromPayData(payload)
    }
}
