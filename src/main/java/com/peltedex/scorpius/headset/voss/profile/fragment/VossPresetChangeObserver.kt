package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import androidx.lifecycle.Observer

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossProfiles

import kotlin.text.Charsets

import timber.log.Timber

/**
 * Listens to changes to the active voss preset associated
 * with a [VossProfiles].
 */
internal class VossPresetChangeObserver(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<VossHeadsetPreset?, Unit> {

    /**
     * Invoked by an incoming [VossHeadsetPreset].
     * A non-null [VossHeadsetPreset] is applied as the active preset while a profile
     * is being updated. A null one makes the default headphone preset get
     * [applied][VossPresetApplier] instead.
     */
    override fun invoke(p1: VossHeadsetPreset?) {
        Log.i("profile", "preset name $p1")

        // A null preset means the profile's custom preset was deleted, so the default headphone
        // preset is observed instead. That observer is tied to the view lifecycle and goes away
        // with the view. The applier shares updatingProfile, so it acts only if no earlier
        // emission has cleared the flag.
        if (p1 == null) {
            Log.i("Profile1", "Custom is deleted ")
            // Fall back to the default headphone preset.
            fragment.viewModel.getDefaultHeadphone().observe(
                fragment.viewLifecycleOwner,
                Observer(VossPresetApplier(fragment, profile))
            )
        } else with(fragment) {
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
                viewModel.setVossActivePresetForProfile(p1)
                Timber.d(" EQ UUID to be send " + p1.uuid + " name " + p1.name)
                viewModel.setEQUUIDToFirmware(p1.eqInstance, p1.uuid)

                // This is the UTF-8 byte length, not the character count. For example, "Café"
                // gives 5.
                val nameLengthValue = p1.name?.toString()?.toByteArray(Charsets.UTF_8)?.size
                p1.name?.let { viewModel.setEQNameToFirmware(0, nameLengthValue!!, it) }

            }
        }
    }
}
