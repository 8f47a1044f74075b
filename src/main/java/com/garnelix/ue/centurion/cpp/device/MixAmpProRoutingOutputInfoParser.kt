/*
 * Converts a reply into MixAmpProMixerOutputInfo by handing the full byte array to
 * MixAmpProMixerOutputInfoResponseParcel.buildFromPayData; MixAmpProRoutingOutputInfoRequest uses
 * it as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProMixerOutputInfoResponseParcel
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo

object MixAmpProRoutingOutputInfoParser : (ByteArray) -> MixAmpProMixerOutputInfo {
    override fun invoke(payload: ByteArray): MixAmpProMixerOutputInfo {
        return MixAmpProMixerOutputInfoResponseParcel.buildFromPayData(payload)
    }
}
