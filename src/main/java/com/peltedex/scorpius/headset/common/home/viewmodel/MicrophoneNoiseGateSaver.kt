/*
 * Callback that takes an integer noise gate value, logs it as a warning and stores it in the
 * preference provider's roNoisegateInit.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.peltedex.scorpius.data.preferences.PreferenceProvider

import timber.log.Timber

internal class MicrophoneNoiseGateSaver(private val preferenceProvider: PreferenceProvider) :
    (Int) -> Unit {

    override fun invoke(t: Int) {
        Timber.w(" GET NOISE GATE $t ")
        // Each call overwrites the stored value, so the latest value received is the one kept.
        preferenceProvider.roNoisegateInit = t
    }

}
