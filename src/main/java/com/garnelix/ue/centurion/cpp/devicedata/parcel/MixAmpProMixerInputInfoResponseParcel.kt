/*
 * Reads the list of mixer input types: an unsigned count byte, then a 4-byte record per input. The
 * first byte of each record is a type code mapped through MixAmpProInputType.getByCode.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.cpp.utils.getByCode
import com.garnelix.ue.centurion.routing.MixAmpProInputType
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo

internal class MixAmpProMixerInputInfoResponseParcel : IResponseParcel<MixAmpProMixerInputInfo> {
    override fun parcel(bytes: ByteArray): MixAmpProMixerInputInfo {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(paydata: ByteArray): MixAmpProMixerInputInfo {
            // checkNotNull throws NullPointerException if a Java caller passes a null payload.
            val data = CPPDataUnpacker(Preconditions.checkNotNull(paydata))
            val numberOfInputs: Int = data.getUnsignedByte().toInt()
            val inputTypes = mutableListOf<MixAmpProInputType>()
            for (i in 0 until numberOfInputs) {
                inputTypes.add(
                    MixAmpProInputType.getByCode(
                        data.getByte()
                    )
                )
                // The other three bytes of each record are read and discarded, so the next pass
                // starts at the next type code. With 2 inputs, 1 + 2 × 4 = 9 bytes are consumed.
                data.getByte()
                data.getByte()
                data.getByte()
            }

            return MixAmpProMixerInputInfo(
                numberOfInputs,
                inputTypes.toList()
            )
        }
    }
}
