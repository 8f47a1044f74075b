/*
 * Decodes an output-state reply into GetInputOutputState by reusing
 * HeadsetGetInputOutputStateResponseParcel.parseInputTypePayload, so this MixAmp reply is read
 * with that headset parcel's layout.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.HeadsetGetInputOutputStateResponseParcel
import com.garnelix.ue.centurion.routing.GetInputOutputState

object MixAmpProRoutingOutputStateParser : (ByteArray) -> GetInputOutputState {
    override fun invoke(payload: ByteArray): GetInputOutputState {
        return HeadsetGetInputOutputStateResponseParcel.parseInputTypePayload(payload)
    }
}
