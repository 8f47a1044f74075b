/*
 * Decodes mixer output types: an unsigned count byte followed by one type code byte per output,
 * each converted by MixAmpProOutputType.getByCode.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo
import com.garnelix.ue.centurion.routing.MixAmpProOutputType

internal class MixAmpProMixerOutputInfoResponseParcel : IResponseParcel<MixAmpProMixerOutputInfo> {
    override fun parcel(bytes: ByteArray): MixAmpProMixerOutputInfo {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProMixerOutputInfo {
            val data = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            // The count is read unsigned, so 0xFF means 255 outputs rather than -1. A count of 0
            // gives an empty list.
            val numberOfOutputs = data.getUnsignedByte().toInt()
            val outputTypes = mutableListOf<MixAmpProOutputType>()
            for (i in 0 until numberOfOutputs) {
                outputTypes.add(
                    MixAmpProOutputType.getByCode(
                        data.getUnsignedByte().toInt()
                    )
                )
            }
            // The stored count is the header value, which equals the list size because one code is
            // read in each pass of the loop.
            return MixAmpProMixerOutputInfo(
                numberOfOutputs,
                outputTypes.toList()
            )
        }
    }
}
