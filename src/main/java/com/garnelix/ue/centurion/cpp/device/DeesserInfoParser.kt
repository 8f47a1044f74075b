/*
 * Converts a response payload into a DeesserInfo by passing the bytes straight to
 * DeesserInfoResponseParcel.buildFromData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DeesserInfoResponseParcel
import com.garnelix.ue.centurion.signalcleanup.DeesserInfo

internal object DeesserInfoParser : (ByteArray) -> DeesserInfo {
    override fun invoke(it: ByteArray) = DeesserInfoResponseParcel.buildFromData(it)
}
