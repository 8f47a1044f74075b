/*
 * Reacts to the Quake preset attached to a profile. A null preset means the custom preset is gone,
 * so the default headphone preset is observed instead and handed to QuakePresetApplier. A non-null
 * preset is applied here with the same steps that applier uses. The non-null path clears the view
 * model's updatingProfile flag itself, while the null path leaves it set for the applier to
 * consume.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import androidx.lifecycle.Observer

import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossProfiles

import kotlin.text.Charsets

import timber.log.Timber

internal class QuakePresetChangeObserver(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<QuakeHeadsetPreset?, Unit> {

    override fun invoke(p1: QuakeHeadsetPreset?) {
        Log.i("profile", "preset name $p1")

        if (p1 == null) {
            Log.i("Profile1", "Custom is deleted ")
            // Fall back to the default headphone preset.
            fragment.viewModel.getQuakeDefaultHeadphone().observe(
                fragment.viewLifecycleOwner,
                Observer(QuakePresetApplier(fragment, profile))
            )
        } else with(fragment) {
            // Only the first preset that arrives while the flag is set is applied; clearing the
            // flag stops repeat emissions from resending to firmware.
            if (viewModel.updatingProfile) {
                viewModel.updatingProfile = false
                Timber.d(
                    "Choose Profile  active Headphone =>%s reciveId=> %s eq=>%s",
                    profile.activeHeadphonePresetId,
                    p1.presetId, p1.eqIndex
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
                Timber.d(" EQ UUID to be send " + p1.uuid + " name " + p1.name)
                viewModel.setEQUUIDToFirmware(p1.eqInstance, p1.uuid)
                // The firmware name length is the UTF-8 byte count; for example, "Bass" gives 4.
                val nameLengthValue = p1.name?.toString()?.toByteArray(Charsets.UTF_8)?.size
                p1.name?.let { viewModel.setEQNameToFirmware(0, nameLengthValue!!, it) }

            }
        }
    }
}
