/*
 * Applies a Quake microphone preset that is passed in as an observer callback, but only while the
 * view model's updatingMicrophone flag is set. It clears the flag, saves the preset's eqIndex
 * against the old active profile, makes that eqIndex the active profile, and then hands the
 * converted preset, its UUID and its name to the view model's firmware setters.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset

internal class QuakeMicrophonePresetApplier(
    private val fragment: VossHeadsetChooseProfileFragment
) : (QuakeMicrophonePreset?) -> Unit {

    override fun invoke(preset: QuakeMicrophonePreset?) {
        // The flag is cleared first, so later emissions to this observer do nothing until the flag
        // is set again.
        if (fragment.viewModel.updatingMicrophone) {
            fragment.viewModel.updatingMicrophone = false
            Log.d(
                "Profile",
                "current Microphone active preset is  " + fragment.preferenceProvider.activeVossMicrophoneProfile.toString()
            )
            fragment.preferenceProvider?.let {
                val profileId = it.activeVossMicrophoneProfile
                // This must run before the active profile is overwritten, so that the save is
                // keyed by the previous profile id.
                fragment.viewModel.saveVossMicrophoneForDB(0, preset!!.eqIndex, profileId)
            }
            fragment.preferenceProvider.activeVossMicrophoneProfile = preset!!.eqIndex
            // The preset is applied under the active profile that was just set, which is the
            // preset's own eqIndex.
            fragment.viewModel.setVossMicrophoneActiveCustomPreset(
                fragment.viewModel.quakeToVossMicrophonePreset(preset),
                fragment.preferenceProvider.activeVossMicrophoneProfile,
                true
            )
            fragment.viewModel.setEQUUIDLogiVoiceToFirmware(preset.eqInstance, preset.uuid)
            // The byte count in UTF-8 (the Android default charset) is passed, not the character
            // count, so "Ré" gives 3. A null name sends nothing.
            preset.name?.toByteArray()?.size?.let { nameLength ->
                fragment.viewModel.setEQNameLogiVoiceToFirmware(
                    0,
                    nameLength,
                    preset.name!!
                )
            }
        }
    }
}
