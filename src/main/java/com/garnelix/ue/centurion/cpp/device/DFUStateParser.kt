/*
 * Wraps HeadsetOTADFUResponseParcel.parseOTADFUInfoPayload as a stateless function that turns
 * payload bytes into an OTADFUState.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetOTADFUResponseParcel
import com.garnelix.ue.centurion.ota.OTADFUState

internal object DFUStateParser : (ByteArray) -> OTADFUState {
    override fun invoke(payload: ByteArray): OTADFUState =
            HeadsetOTADFUResponseParcel.parseOTADFUInfoPayload(payload)
}
