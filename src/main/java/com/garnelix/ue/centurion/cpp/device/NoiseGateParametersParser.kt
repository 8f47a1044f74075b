package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NoiseGateParametersResponseParcel
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters

/**
 * The [NoiseGateParametersParser] is a parser function for the response of the [NoiseGateParametersRequest]
 *
 */
object NoiseGateParametersParser : (ByteArray) -> NoiseGateParameters {
    /**
     * Uses NoiseGateParametersResponseParcel, not the info parcel. Info and parameters share one
     * feature but are decoded by separate parcels.
     */
    override fun invoke(payload: ByteArray): NoiseGateParameters {
        return NoiseGateParametersResponseParcel.buildFromData(payload)
    }
}
