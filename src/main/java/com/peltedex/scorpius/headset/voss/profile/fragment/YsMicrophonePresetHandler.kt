/*
 * Handles the active Yellowstone microphone preset for the choose-profile screen. A null preset
 * means the custom preset was deleted, so it observes the view model's default Yellowstone
 * microphone with a YsMicrophonePresetApplier on the view lifecycle, and that applier switches the
 * active profile. A non-null preset is applied under the existing active profile, once per setting
 * of updatingMicrophone, without saving it or changing the stored profile id.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log
import androidx.lifecycle.Observer
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import timber.log.Timber

internal class YsMicrophonePresetHandler(
    private val fragment: VossHeadsetChooseProfileFragment
) : (YellowstoneMicrophonePreset?) -> Unit {

    override fun invoke(preset: YellowstoneMicrophonePreset?) {
        // The default-preset observer is registered even when no update is pending. The applier
        // does the flag check itself.
        if (preset == null) {
            Log.i("Profile1", "Custom is deleted")
            Timber.d("YS_Profile Microphone ")
            // The custom preset is gone, so fall back to the default microphone preset
            fragment.viewModel.defaultYsMicrophone.observe(
                fragment.viewLifecycleOwner,
                Observer(YsMicrophonePresetApplier(fragment))
            )
        } else {
            // The flag is reset before the preset is pushed, so repeated emissions do nothing.
            if (fragment.viewModel.updatingMicrophone) {
                fragment.viewModel.updatingMicrophone = false
                Log.d(
                    "Profile",
                    "current Microphone active preset is  " + fragment.preferenceProvider.activeVossMicrophoneProfile.toString() + " current preset id " + preset.eqIndex
                )
                // If the conversion returns null, the apply step is skipped, but the UUID and the
                // name are still sent below.
                fragment.viewModel.ysToVossPreset(preset)?.let {
                    fragment.viewModel.setVossMicrophoneActiveCustomPreset(
                        it,
                        fragment.preferenceProvider.activeVossMicrophoneProfile,
                        true
                    )
                }
                fragment.viewModel.setEQUUIDLogiVoiceToFirmware(
                    preset.eqInstance,
                    preset.uuid
                )

                // The byte length in UTF-8 accompanies the name. A null name sends nothing.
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
