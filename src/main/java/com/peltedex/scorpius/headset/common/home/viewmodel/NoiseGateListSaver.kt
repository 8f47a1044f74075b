/*
 * Callback for a MicMixerInputInfo result that serializes its input list to JSON with a new Gson
 * instance and stores it in roNoiseGateROList. It then asks the view model to fetch the microphone
 * noise gate, passing the same preference provider.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.google.gson.Gson
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo

internal class NoiseGateListSaver(
    private val preferenceProvider: PreferenceProvider,
    private val viewModel: HeadsetHomeViewModel
) : (MicMixerInputInfo) -> Unit {

    override fun invoke(t: MicMixerInputInfo) {
        val list = t.inputList.map {
            it
        }
        preferenceProvider.roNoiseGateROList = Gson().toJson(list)

        // The call comes after the write, so the preference already holds the new JSON when
        // getMicrophoneNoiseGate starts.
        viewModel.getMicrophoneNoiseGate(preferenceProvider)
    }
}
