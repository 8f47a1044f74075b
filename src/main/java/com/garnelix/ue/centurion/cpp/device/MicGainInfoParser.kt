/*
 * Builds a MicGainInfo, or null, from a raw reply with MicGainInfoResponseParcel.buildFromData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicGainInfoResponseParcel
import com.garnelix.ue.centurion.microphone.MicGainInfo

object MicGainInfoParser : (ByteArray) -> MicGainInfo? {
    override fun invoke(it: ByteArray): MicGainInfo? {
        return MicGainInfoResponseParcel.buildFromData(it)
    }
}
