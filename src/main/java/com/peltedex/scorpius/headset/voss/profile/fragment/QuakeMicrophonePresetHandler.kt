/*
 * Handles the active Quake microphone preset for the choose-profile screen. A null preset means
 * the custom preset was deleted, so it observes the view model's default Quake microphone with a
 * QuakeMicrophonePresetApplier bound to the view lifecycle, and that applier switches the active
 * profile. A non-null preset is applied under the current active profile, at most once per setting
 * of updatingMicrophone, without saving to the database or changing the stored profile.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import timber.log.Timber

internal class QuakeMicrophonePresetHandler(
    private val fragment: VossHeadsetChooseProfileFragment
) : (QuakeMicrophonePreset?) -> Unit {

    override fun invoke(preset: QuakeMicrophonePreset?) {
        Log.i("Astro", "Active microphone data " + preset)
        // Null takes the default-preset path whether or not updatingMicrophone is set. The applier
        // checks the flag itself.
        if (preset == null) {
            Log.i("Profile1", "Custom is deleted")
            Timber.d("YS_Profile Microphone ")
            // The custom preset is gone, so fall back to the default microphone preset
            fragment.viewModel.quakeDefaultMicrophone.observe(
                fragment.viewLifecycleOwner,
                Observer(QuakeMicrophonePresetApplier(fragment))
            )
        } else {
            // The flag is reset before anything is applied, so repeated emissions of the same
            // preset are ignored.
            if (fragment.viewModel.updatingMicrophone) {
                fragment.viewModel.updatingMicrophone = false
                Log.d(
                    "Profile",
                    "current Microphone active preset is  " + fragment.preferenceProvider.activeVossMicrophoneProfile.toString() + " current preset id " + preset.eqIndex
                )
                // Unlike the default path, the active profile id stays as it is, and the custom
                // preset is applied under it.
                fragment.viewModel.setVossMicrophoneActiveCustomPreset(
                    fragment.viewModel.quakeToVossMicrophonePreset(preset),
                    fragment.preferenceProvider.activeVossMicrophoneProfile,
                    true
                )
                fragment.viewModel.setEQUUIDLogiVoiceToFirmware(
                    preset.eqInstance,
                    preset.uuid
                )

                // The name's byte length (UTF-8) is sent along with the name. A null name skips
                // this call, but the UUID has already been sent.
                preset.name?.toByteArray()?.size?.let {
                    fragment.viewModel.setEQNameLogiVoiceToFirmware(
                        0,
                        it,
                        preset.name!!
                    )
                }
            }
        }
    }
}
