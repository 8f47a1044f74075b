package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.MicGainResponseParcel
import com.garnelix.ue.centurion.microphone.MicGainValue

/**
 * Parses the headset microphone gain from the response payload.
 */
internal object MicGainParser : (ByteArray) -> MicGainValue {
    /**
     * Only adapts MicGainResponseParcel.buildFromData to a function type; all decoding of the
     * payload happens there.
     */
    override fun invoke(data: ByteArray): MicGainValue = MicGainResponseParcel.buildFromData(data)
}
