/*
 * Reacts to the current custom microphone preset for the Voss profile screen. A null value
 * observes the view model's defaultMicrophone for the view's lifecycle with a
 * MicrophonePresetCallback, so the default preset is applied instead. A non-null preset, while
 * updatingMicrophone is set, is made active and its uuid and name are sent to firmware, without
 * the database save that the default path makes.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Microphone preset observer for Voss profile fragment
 */
internal class MicrophonePresetObserver(
    private val fragment: VossHeadsetChooseProfileFragment
) : Function1<VossMicrophonePreset?, Unit> {
    override fun invoke(preset: VossMicrophonePreset?) {
        if (null == preset) {

            // The custom preset is gone, fall back to the default microphone
            Log.i("Profile1", "Custom is deleted")
            Timber.d("YS_Profile Microphone ")
            fragment.viewModel.defaultMicrophone.observe(
                fragment.viewLifecycleOwner, MicrophonePresetCallback(fragment)
            )
        } else {
            // The flag is cleared before any work, so only one call per request reaches firmware.
            if (fragment.viewModel.updatingMicrophone) {
                fragment.viewModel.updatingMicrophone = false
                Log.d(
                    "Profile",
                    "current Microphone active preset is  " + fragment.preferenceProvider.activeVossMicrophoneProfile + " current preset id " + preset.eqIndex
                )

                fragment.viewModel.setVossMicrophoneActiveCustomPreset(
                    preset, fragment.preferenceProvider.activeVossMicrophoneProfile, true
                )

                // Set microphone uuid to firmware
                fragment.viewModel.setEQUUIDLogiVoiceToFirmware(preset.eqInstance, preset.uuid)

                // Counted in UTF-8 bytes, so multi-byte characters make this larger than
                // name.length.
                val sizeEQBytes = preset.name?.toString()?.toByteArray(Charsets.UTF_8)?.size
                if (null != sizeEQBytes) {
                    preset.name?.length?.let {
                        fragment.viewModel.setEQNameLogiVoiceToFirmware(
                            0, sizeEQBytes, preset.name!!
                        )
                    }
                }
            }
        }
    }
}
