/*
 * Singleton success callback that writes a Timber debug line holding the tone count and tag list
 * read from the SonificationInfo it receives.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import com.garnelix.ue.centurion.tones.SonificationInfo

import timber.log.Timber

internal object OnboardSonificationInfoSuccess : (SonificationInfo) -> Unit {
    override fun invoke(onboardSonificationInfoSuccess: SonificationInfo) {
        Timber.d("Success to get the getOnboardSonificationInfo ${onboardSonificationInfoSuccess.count} tones ${onboardSonificationInfoSuccess.tagList}")

    }
}
