/*
 * Converts a response payload into DeesserParameters by passing the bytes straight to
 * DeesserParametersResponseParcel.buildFromData, where all decoding happens.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DeesserParametersResponseParcel
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters

internal object DeesserParametersParser : (ByteArray) -> DeesserParameters {
    override fun invoke(it: ByteArray) = DeesserParametersResponseParcel.buildFromData(it)
}
