/*
 * Reacts to a nullable Boolean: when it is true, the fragment's active preset is set custom-active
 * for the active headset profile, the view model's reset flag is cleared, and the preset's band
 * data becomes the reset baseline.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

internal class CheckFromDb3Handler(private val fragment: VossPresetGraphFragment) :
    (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            // Both null and false leave the fragment and view model untouched.
            if (it == true) {
                fragment.headphoneViewModel.setcustomActive(
                    fragment.activeHeadPhonePreset,
                    fragment.preferenceProvider.getActiveHeadsetProfile(),
                    true,
                    false
                )
                fragment.headphoneViewModel.isupdateToReset.setValue(false)
                fragment.activeHeadPhoneBandInfoForReset = fragment.activeHeadPhonePreset.advBandInfo
                fragment.activeHeadPhoneSliderBandInfoForReset = fragment.activeHeadPhonePreset.bandInfo
            }
        }
    }
