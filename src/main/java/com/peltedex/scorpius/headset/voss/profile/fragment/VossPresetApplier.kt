/*
 * Applies a Voss headset preset to the fragment's view model, preferences and firmware once per
 * profile update, gated on the view model's updatingProfile flag. VossPresetChangeObserver uses it
 * as the fallback observer for the default headphone preset when a profile's own preset is null.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossProfiles

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Applies the selected
 * [VossHeadsetPreset] as the active preset while a profile is being updated.
 */
internal class VossPresetApplier(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<VossHeadsetPreset?, Unit> {
    /**
     * Invoked by an incoming [VossHeadsetPreset]
     * and sends it to the view model and the firmware.
     */
    override fun invoke(p1: VossHeadsetPreset?) {
        with(fragment) {
            if (viewModel.updatingProfile) {
                viewModel.updatingProfile = false
                // p1 must be non-null here, because the !! in this log call throws before any
                // state changes.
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

                // The EQ index is stored in preferences before the preset goes to the view model,
                // and then its UUID and name are sent to the firmware.
                preferenceProvider.activeVossHeadsetEQProfile = p1.eqIndex
                viewModel.setVossActivePresetForProfile(p1)
                viewModel.setEQUUIDToFirmware(p1.eqInstance, p1.uuid)
                val nameLengthValue = p1.name?.toString()?.toByteArray(Charsets.UTF_8)?.size
                p1.name?.let { viewModel.setEQNameToFirmware(0, nameLengthValue!!, it) }
            }

        }
    }
}
