/*
 * Builds a set request on the MixAmpPro routing feature that writes mixer settings. It packs four
 * header bytes for the output index, output gain, output mute state and input count. After them
 * come each input's index, gain and mute state, in list order.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.utils.DataPacker

internal class MixAmpProSetMixerSettingsRequest(
    private val inputListGet: List<MixAmpProGetMixerSettingInputInfo>,
    private val outputIndex: Int,
    private val outputGain: Int,
    private val outputMuteState: Int,
    private val inputListCount: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProRouting
        execute.function = Features.MixAmpProRouting.Functions.SET_MIXER_SETTINGS

        // Inputs are flattened into triples in list order, so two inputs give [index0, gain0,
        // mute0, index1, gain1, mute1].
        val inputPayloadList = mutableListOf<Int>()
        inputListGet.forEach {
            inputPayloadList.add(it.index)
            inputPayloadList.add(it.inputGain)
            inputPayloadList.add(it.muteState)
        }
        // The header order is fixed: output index, gain, mute state, then count. inputListCount is
        // passed in separately and is not taken from inputListGet's size, so callers must keep the
        // two consistent.
        execute.data = DataPacker()
            .add(outputIndex.toByte())
            .add(outputGain.toByte())
            .add(outputMuteState.toByte())
            .add(inputListCount.toByte())
            .add(inputPayloadList)
            .build()
    }
}
