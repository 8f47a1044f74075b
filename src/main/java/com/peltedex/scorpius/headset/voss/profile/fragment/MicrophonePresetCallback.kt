/*
 * Applies a microphone preset for the Voss profile screen only while the view model's
 * updatingMicrophone flag is set, clearing it so one call acts per request. It saves the change to
 * the database, makes the preset active in preferences and the view model, then sends its uuid and
 * name to firmware.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

import kotlin.text.Charsets

/**
 * Microphone preset callback for Voss profile fragment
 */
internal class MicrophonePresetCallback(
    private val fragment: VossHeadsetChooseProfileFragment
) : Function1<VossMicrophonePreset, Unit> {
    override fun invoke(preset: VossMicrophonePreset) {
        if (fragment.viewModel.updatingMicrophone) {
            fragment.viewModel.updatingMicrophone = false
            Log.d(
                "Profile",
                "current Microphone active preset is  " + fragment.preferenceProvider.activeVossMicrophoneProfile
            )

            val currentPreset = fragment.preferenceProvider.activeVossMicrophoneProfile
            // currentPreset is read before the preference is overwritten on the next line, so the
            // save gets both the old and the new index.
            fragment.viewModel.saveVossMicrophoneForDB(0, preset.eqIndex, currentPreset)
            fragment.preferenceProvider.activeVossMicrophoneProfile = preset.eqIndex

            fragment.viewModel.setVossMicrophoneActiveCustomPreset(
                preset, fragment.preferenceProvider.activeVossMicrophoneProfile, true
            )

            // Set microphone uuid to firmware
            fragment.viewModel.setEQUUIDLogiVoiceToFirmware(preset.eqInstance, preset.uuid)

            // The size sent is the UTF-8 byte count, so "ééé" gives 6, not 3; a null name skips
            // the name write.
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
