/*
 * Handles a noise gate reading by logging it, saving it to preferences when a provider is given,
 * and setting checkNoiseGateData to true.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import com.peltedex.scorpius.data.preferences.PreferenceProvider

import timber.log.Timber

class NoiseGateSuccessHandler(private val preferenceProvider: PreferenceProvider?, private val viewModel: ROHeadsetHeadphoneViewModel) : (Int?) -> Unit{
    override fun invoke(noiseGate: Int?) {
        Timber.w(" GET NOISE GATE $noiseGate ")
        // A null provider skips the save, but checkNoiseGateData is still set to true; a null
        // reading is passed on as it is.
        preferenceProvider?.setRoNoisegateInit(noiseGate)
        viewModel.checkNoiseGateData.value= true
    }

}
