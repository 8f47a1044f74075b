/*
 * Passes the raw response bytes to NoiseReductionParametersResponseParcel.buildFromData and
 * returns the NoiseReductionParameters it builds. This parser does no decoding of its own.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseReductionParametersResponseParcel
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters

internal object NoiseReductionParametersParser : (ByteArray) -> NoiseReductionParameters {
    override fun invoke(input: ByteArray): NoiseReductionParameters {
        return NoiseReductionParametersResponseParcel.buildFromData(input)
    }
}
