/*
 * Handles mic mixer input info by copying its input list into a plain list, saving that list as
 * JSON in preferences, and then calling the view model's getMicrophoneNoiseGate with the same
 * provider.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.google.gson.Gson
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo

class NoiseGateInfoListSuccessHandler(private val preferenceProvider: PreferenceProvider, private val viewModel: ROHeadsetHeadphoneViewModel) : (MicMixerInputInfo) -> Unit{
    override fun invoke(info: MicMixerInputInfo) {
        // With an empty input list the loop does not run, and the saved JSON is the text [].
        val size = info.inputList.size
        val listData: MutableList<Any?> = ArrayList()
        for (i in 0 until size) {
            listData.add(info.inputList[i])
        }

        // The save runs before getMicrophoneNoiseGate, so anything that call reads from the
        // provider already sees this list.
        preferenceProvider.setRoNoiseGateROList(Gson().toJson(listData))
        viewModel.getMicrophoneNoiseGate(preferenceProvider)
    }

}
