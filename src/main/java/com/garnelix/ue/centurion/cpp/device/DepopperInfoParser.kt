/*
 * Converts a response payload into a DepopperInfo by passing the bytes straight to
 * DepopperInfoResponseParcel.buildFromData for decoding.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DepopperInfoResponseParcel
import com.garnelix.ue.centurion.signalcleanup.DepopperInfo

internal object DepopperInfoParser : (ByteArray) -> DepopperInfo {
    override fun invoke(it: ByteArray) = DepopperInfoResponseParcel.buildFromData(it)
}
