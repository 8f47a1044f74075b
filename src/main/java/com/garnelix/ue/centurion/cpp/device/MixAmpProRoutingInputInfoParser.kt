/*
 * Converts a reply into MixAmpProMixerInputInfo by handing the full byte array to
 * MixAmpProMixerInputInfoResponseParcel.buildFromPayData; MixAmpProRoutingInputInfoRequest uses it
 * as its parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MixAmpProMixerInputInfoResponseParcel
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo

object MixAmpProRoutingInputInfoParser : (ByteArray) -> MixAmpProMixerInputInfo {
    override fun invoke(payload: ByteArray): MixAmpProMixerInputInfo {
        return MixAmpProMixerInputInfoResponseParcel.buildFromPayData(payload)
    }
}
