/*
 * Applies the preset chosen for a Voss profile, or falls back to the default headphone preset when
 * the handler receives null because the chosen one no longer exists. Both paths act only while the
 * view model's updatingProfile flag is set, and they clear it first, so each profile update is
 * applied at most once. Applying a preset stores its eqIndex through saveVossHeadsetForDB and the
 * preference provider, sets the converted preset as the profile's active one, and sends its UUID
 * and name to the firmware.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import timber.log.Timber

/**
 * Implements Function1 so an instance can be passed wherever a (LumaHeadphonePreset?) -> Unit
 * callback is expected.
 */
class VossHeadsetChoosePresetHandler(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<LumaHeadphonePreset?, Unit> {
    override fun invoke(preset: LumaHeadphonePreset?) {

        Log.i("profile", "preset name " + preset)

        if (preset == null) {
            Log.i("Profile1", "Custom is deleted ");

            // The profile's preset is gone, so fall back to the default headphone preset
            fragment.viewModel.lumaDefaultHeadphone.observe(fragment.viewLifecycleOwner) {
                // The observer stays registered for the whole view lifecycle, so this flag check
                // stops later emissions of the default preset from applying it again after the
                // update is done.
                if (fragment.viewModel.updatingProfile) {
                    fragment.viewModel.updatingProfile = false
                    Timber.d(
                        "Choose Profile  active Headphone =>%s reciveId=> %s eq=>%s",
                        profile.activeHeadphonePresetId,
                        it.presetId,
                        it.eqIndex
                    )
                    Log.d("Profile", "preset for current profile is  " + it.name)
                    Log.d(
                        "Profile",
                        "current active preset is  " + fragment.preferenceProvider.activeVossHeadsetEQProfile
                    )

                    fragment.preferenceProvider?.apply {
                        activeVossHeadsetEQProfile
                        fragment.viewModel.saveVossHeadsetForDB(it.eqIndex)
                    }

                    fragment.preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
                    fragment.viewModel.setVossActivePresetForProfile(
                        fragment.viewModel.lumaToVossPreset(
                            it
                        )
                    )

                    fragment.viewModel.setEQUUIDToFirmware(it.eqInstance, it.uuid)

                    // The byte length comes from toByteArray, which encodes as UTF-8: "Rock" gives
                    // 4 and "Café" gives 5. It is non-null whenever name is, so the !! below
                    // holds.
                    val nameSize = it.name?.toString()?.toByteArray()?.size
                    it.name?.let { name ->
                        fragment.viewModel.setEQNameToFirmware(0, nameSize!!, name)
                    }
                }
            }
        } else {

            if (fragment.viewModel.updatingProfile) {
                fragment.viewModel.updatingProfile = false
                Timber.d(
                    "Choose Profile  active Headphone =>%s reciveId=> %s eq=>%s",
                    profile.activeHeadphonePresetId,
                    preset.presetId,
                    preset.eqIndex
                )

                Log.d("Profile", "preset for current profile is  " + preset.name)
                Log.d(
                    "Profile",
                    "current active preset is  " + fragment.preferenceProvider.activeVossHeadsetEQProfile
                )
                Log.d("Profile", "new current active preset is  " + preset.eqIndex)
                // The preset is marked active before conversion, so the flag is already set on the
                // object handed to lumaToVossPreset.
                preset.isActive = true
                fragment.viewModel.setVossActivePresetForProfile(
                    fragment.viewModel.lumaToVossPreset(
                        preset
                    )
                )
                Timber.d(" EQ UUID to be send ${preset.uuid} name ${preset.name}")
                fragment.viewModel.setEQUUIDToFirmware(preset.eqInstance, preset.uuid)
                val nameSize = preset.name?.toString()?.toByteArray()?.size
                preset.name?.let { name ->
                    fragment.viewModel.setEQNameToFirmware(0, nameSize!!, name)
                }
                // In this branch the database and the preference are updated after the firmware
                // calls, the reverse of the order in the null branch.
                fragment.preferenceProvider?.apply {
                    activeVossHeadsetEQProfile
                    fragment.viewModel.saveVossHeadsetForDB(preset.eqIndex)
                }
                fragment.preferenceProvider.activeVossHeadsetEQProfile = preset.eqIndex
            }
        }
    }
}
