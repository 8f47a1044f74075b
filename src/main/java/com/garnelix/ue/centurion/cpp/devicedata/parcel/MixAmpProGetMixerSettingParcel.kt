/*
 * Decodes a mixer settings response made of three header bytes and then one 3-byte record per
 * input, collected into MixAmpProGetMixerSettingsInfo.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo

internal class MixAmpProGetMixerSettingParcel : IResponseParcel<MixAmpProGetMixerSettingsInfo> {
    override fun parcel(bytes: ByteArray): MixAmpProGetMixerSettingsInfo {
        return buildFromPayData(bytes)
    }

    companion object {
        fun buildFromPayData(payData: ByteArray): MixAmpProGetMixerSettingsInfo {
            val data = CPPDataUnpacker(payData)
            // The first byte goes to outputGain and the second to outputMuteState. The third is
            // the number of input records that follow.
            val output = data.getUnsignedByte().toInt()
            val input = data.getUnsignedByte().toInt()
            val numberOfInputs = data.getUnsignedByte().toInt()
            val inputs: MutableList<MixAmpProGetMixerSettingInputInfo> = mutableListOf()
            // Each record is an index, a gain and a mute state, all unsigned bytes. With a count
            // of 2 the method consumes 3 + 2 × 3 = 9 bytes.
            for (i in 0 until numberOfInputs) {
                inputs.add(
                    MixAmpProGetMixerSettingInputInfo(
                        index = data.getUnsignedByte().toInt(),
                        inputGain = data.getUnsignedByte().toInt(),
                        muteState = data.getUnsignedByte().toInt()
                    )
                )
            }

            // inputCount repeats the header count, which matches the size of inputListGet because
            // one record is added for each count.
            return MixAmpProGetMixerSettingsInfo(
                outputGain = output,
                outputMuteState = input,
                inputCount = numberOfInputs,
                inputListGet = inputs.toList()
            )
        }
    }
}
