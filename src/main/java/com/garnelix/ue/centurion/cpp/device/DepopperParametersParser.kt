/*
 * Converts a response payload into DepopperParameters by passing the bytes straight to
 * DepopperParametersResponseParcel.buildFromData, where all decoding happens.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.DepopperParametersResponseParcel
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters

internal object DepopperParametersParser : (ByteArray) -> DepopperParameters {
    override fun invoke(it: ByteArray) = DepopperParametersResponseParcel.buildFromData(it)
}
