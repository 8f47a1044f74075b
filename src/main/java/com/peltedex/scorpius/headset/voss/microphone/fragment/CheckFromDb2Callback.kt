/*
 * Runs with a nullable Boolean result. Only when the result is true does it mark the fragment's
 * current preset active for the active headset profile, clear the view model's reset flag and save
 * the preset's bands as the reset baseline.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import kotlin.jvm.internal.Lambda

internal class CheckFromDb2Callback(private val fragment: VossMicrophonePresetGraphFragment) : Lambda<Unit>(1),
    Function1<Boolean?, Unit> {
    override fun invoke(boolean: Boolean?) {
        // Null and false both fall through, so nothing changes.
        if (boolean == true) {
            fragment.headphoneViewModel.setcustomActive(
                fragment.activeHeadPhonePreset,
                fragment.preferenceProvider.activeHeadsetProfile,
                true,
                false
            )
            fragment.headphoneViewModel.isupdateToReset.value = false
            fragment.activeHeadPhoneBandInfoForReset =
                fragment.activeHeadPhonePreset.advBandInfo
            fragment.activeHeadPhoneSliderBandInfoForReset =
                fragment.activeHeadPhonePreset.bandInfo
        }
    }
}
