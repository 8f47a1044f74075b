/*
 * Handles a chosen LightSync effect for the Voss profile screen, and acts only while the view
 * model's updatingLightSync flag is set, clearing it on entry. It sends the effect id and a
 * description to firmware, asks firmware for the profile checksum, then records the new active
 * preset in preferences and the database. The profile's own effectDescription is used whenever it
 * is non-empty, otherwise the effect's description. The previous active preset must be read before
 * it is overwritten in preferences.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.VossProfiles

import timber.log.Timber

/**
 * LightSync effect selection callback for Voss profile fragment
 */
internal class LightSyncProfileCallback(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<LightSync, Unit> {
    override fun invoke(sync: LightSync): kotlin.Unit {

        Log.d("Profile", "getLightSyncbyEffectIndex " + fragment.viewModel.updatingLightSync)
        Timber.d("YS_Profile Active LigthSync flag " + fragment.viewModel.updatingLightSync)

        // Clearing the flag first means later invocations only log until updatingLightSync is set
        // true again.
        if (fragment.viewModel.updatingLightSync) {
            fragment.viewModel.updatingLightSync = false
            Log.d(
                "Profile",
                "current active lightsync is  " + fragment.preferenceProvider.activeLightSyncPreset)
            Timber.d(" Light sync Description " + profile.effectDescription)

            if (profile.effectDescription.isNotEmpty()) {
                fragment.viewModel.setLightSyncDataToFirmware(sync.effectId, profile.effectDescription)
            } else {
                fragment.viewModel.setLightSyncDataToFirmware(sync.effectId, sync.effectDescription)
            }

            fragment.viewModel.getHeadsetProfileChecksumFromFirmwareForLightSync()

            Timber.d(
                "YS_Profile light sync previous " + fragment.preferenceProvider.activeLightSyncPreset
                    .toString() + " current " + sync.effectId
            )
            // Compares against the old preference value, so this must run before the assignment
            // below; equal ids skip updateActiveLightSync.
            if (fragment.preferenceProvider.activeLightSyncPreset != sync.effectId) {
                fragment.viewModel.updateActiveLightSync(
                    fragment.preferenceProvider.activeLightSyncPreset, sync.effectId
                )
            }

            // Stores profile.effectDescription as is, even when empty, while the firmware and
            // profile description writes fall back to the effect's own description.
            fragment.viewModel.updateLightSyncDescriptionInDB(sync.effectId, profile.effectDescription)
            fragment.preferenceProvider.activeLightSyncPreset = sync.effectId
            fragment.viewModel.updateProfileForLightSyncDB(
                sync.effectId, fragment.preferenceProvider.activeHeadsetProfile
            )

            Timber.d("Light sync Description 1 " + profile.effectDescription)

            if (profile.effectDescription.isNotEmpty()) {
                fragment.viewModel.updateLightSyncEffectDescriptionProfileDB(
                    profile.effectDescription, fragment.preferenceProvider.activeHeadsetProfile
                )
            } else {
                fragment.viewModel.updateLightSyncEffectDescriptionProfileDB(
                    sync.effectDescription, fragment.preferenceProvider.activeHeadsetProfile
                )
            }
        }
        return Unit
    }
}
