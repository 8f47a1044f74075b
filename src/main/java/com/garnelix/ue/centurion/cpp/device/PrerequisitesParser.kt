/*
 * Turns the payload bytes of a headset DFU prerequisites reply into an OTAPrerequistics value,
 * handing all decoding to HeadsetOTAPreRequisticsResponseParcel.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetOTAPreRequisticsResponseParcel
import com.garnelix.ue.centurion.ota.OTAPrerequistics

internal object PrerequisitesParser : (ByteArray) -> OTAPrerequistics {
    override fun invoke(it: ByteArray): OTAPrerequistics {
        return HeadsetOTAPreRequisticsResponseParcel.parseOTARequisticsInfoPayload(it)
    }
}
