/*
 * Callback on a nullable Boolean: only a true value marks the fragment's active preset
 * custom-active for the active headset profile and then saves that preset's band data as the reset
 * baseline.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

internal class CheckFromDb2Handler(private val fragment: VossPresetGraphFragment) :
    (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            // Null and false both fall through with no effect.
            if (it == true) {
                fragment.headphoneViewModel.setcustomActive(
                    fragment.activeHeadPhonePreset, fragment.preferenceProvider.getActiveHeadsetProfile(),
                    true, false
                )
                fragment.headphoneViewModel.isupdateToReset.setValue(false)
                fragment.activeHeadPhoneBandInfoForReset = fragment.activeHeadPhonePreset.advBandInfo
                fragment.activeHeadPhoneSliderBandInfoForReset = fragment.activeHeadPhonePreset.bandInfo
            }
        }
    }
