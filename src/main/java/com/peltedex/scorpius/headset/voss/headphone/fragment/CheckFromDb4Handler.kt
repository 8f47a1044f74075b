/*
 * Callback on a nullable Boolean that, only for true, makes the active preset custom-active under
 * the active headset profile and records its band data for a later reset.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

internal class CheckFromDb4Handler(private val fragment: VossPresetGraphFragment) :
    (Boolean?) -> Unit {
        override fun invoke(it: Boolean?) {
            if (it == true) {
                fragment.headphoneViewModel.setcustomActive(
                    fragment.activeHeadPhonePreset, fragment.preferenceProvider.getActiveHeadsetProfile(),
                    true, false
                )
                fragment.headphoneViewModel.isupdateToReset.setValue(false)
                // Both the advanced and the slider band info are saved, after the view model call.
                fragment.activeHeadPhoneBandInfoForReset = fragment.activeHeadPhonePreset.advBandInfo
                fragment.activeHeadPhoneSliderBandInfoForReset = fragment.activeHeadPhonePreset.bandInfo
            }
        }
    }
