package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseGateInfoResponseParcel
import com.garnelix.ue.centurion.signalcleanup.NoiseGateInfo

/**
 * The [NoiseGateInfoParser] is a parser function for the response of the [NoiseGateInfoRequest]
 *
 */
object NoiseGateInfoParser : (ByteArray) -> NoiseGateInfo {

    /**
     * Built by NoiseGateInfoResponseParcel. The return type is non-null, so there is no null case
     * to handle.
     */
    override fun invoke(payload: ByteArray): NoiseGateInfo {
        return NoiseGateInfoResponseParcel.buildFromData(payload)
    }
}
