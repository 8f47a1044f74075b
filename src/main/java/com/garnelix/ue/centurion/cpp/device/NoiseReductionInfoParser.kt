/*
 * Turns a noise reduction info response into a NoiseReductionInfo. It hands the whole byte array
 * to NoiseReductionInfoResponseParcel.buildFromData.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseReductionInfoResponseParcel
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo

internal object NoiseReductionInfoParser : (ByteArray) -> NoiseReductionInfo {
    override fun invoke(input: ByteArray): NoiseReductionInfo {
        return NoiseReductionInfoResponseParcel.buildFromData(input)
    }
}
