/*
 * Applies a Quake headset preset from an observed source to the fragment's view model, preferences
 * and firmware, but only while the view model's updatingProfile flag is set. The Quake preset is
 * converted to the Voss preset form before it is stored as the profile's active preset.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossProfiles

import kotlin.text.Charsets

import timber.log.Timber

internal class QuakePresetApplier(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<QuakeHeadsetPreset?, Unit> {

    override fun invoke(p1: QuakeHeadsetPreset?) {
        with(fragment) {
            // This is a one-shot guard: clearing the flag first means later emissions are ignored
            // until something sets it again.
            if (viewModel.updatingProfile) {
                viewModel.updatingProfile = false
                Timber.d(
                    "Choose Profile  active Headphone =>%s reciveId=> %s eq=>%s",
                    profile.activeHeadphonePresetId,
                    p1!!.presetId, p1.eqIndex
                )
                Log.d("Profile", "preset for current profile is  " + p1.name)
                Log.d(
                    "Profile",
                    "current active preset is  " + preferenceProvider.activeVossHeadsetEQProfile
                )

                preferenceProvider?.let {
                    it.activeVossHeadsetEQProfile
                    viewModel.saveVossHeadsetForDB(p1.eqIndex)
                }

                preferenceProvider.activeVossHeadsetEQProfile = p1.eqIndex
                viewModel.setVossActivePresetForProfile(viewModel.quakeToVossPreset(p1))
                viewModel.setEQUUIDToFirmware(p1.eqInstance, p1.uuid)
                // The firmware name length is the UTF-8 byte count, not the character count; for
                // example, "Café" gives 5.
                val nameLengthValue = p1.name?.toString()?.toByteArray(Charsets.UTF_8)?.size
                p1.name?.let { viewModel.setEQNameToFirmware(0, nameLengthValue!!, it) }
            }

        }
    }
}
