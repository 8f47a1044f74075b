/*
 * Builds a MicGainValue from the first reply byte, read as signed, so 0xFF gives -1; an empty
 * payload throws.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.microphone.MicGainValue

class MicGainResponseParcel : IResponseParcel<MicGainValue> {
    override fun parcel(bytes: ByteArray): MicGainValue {
        return buildFromData(bytes)
    }

    companion object {
        fun buildFromData(bytes: ByteArray): MicGainValue {
            return MicGainValue(micGainValue = bytes[0].toInt())
        }
    }
}
