/*
 * Decodes microphone mixer inputs: an unsigned count byte followed by one unsigned byte per input,
 * returned as MicMixerInputInfo with the count and the values.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo

class MixerMicInfoResponseParcel : IResponseParcel<MicMixerInputInfo> {
    companion object {
        fun buildFromPayData(payData: ByteArray): MicMixerInputInfo {
            // checkNotNull throws NullPointerException if a Java caller passes null.
            val data = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            val numberOfInputs: Int = data.getUnsignedByte().toInt()
            val inputTypes = mutableListOf<Int>()
            // With bytes 02 05 07, the two values 5 and 7 are read. Any bytes after the last input
            // are left unread.
            for (i in 0 until numberOfInputs) {
                inputTypes.add(data.getUnsignedByte().toInt())
            }
            return MicMixerInputInfo(
                count = numberOfInputs,
                inputList = inputTypes.toList()
            )
        }
    }

    override fun parcel(bytes: ByteArray): MicMixerInputInfo {
        return buildFromPayData(bytes)
    }
}
