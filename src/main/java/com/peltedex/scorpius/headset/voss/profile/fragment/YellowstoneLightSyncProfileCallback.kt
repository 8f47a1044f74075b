/*
 * Handles a chosen YellowstoneLightSync effect in the same way as the LightSync callback: while
 * updatingLightSync is set, it clears the flag, writes the effect to firmware, requests the
 * profile checksum and records the new active preset in preferences and the database. The
 * description comes from the profile's ysEffectDescription, and the effect's own effectDescription
 * is used whenever that is empty.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log

import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync

import timber.log.Timber

/**
 * LightSync effect selection callback for Voss profile fragment
 */
internal class YellowstoneLightSyncProfileCallback(
    private val fragment: VossHeadsetChooseProfileFragment,
    private val profile: VossProfiles
) : Function1<YellowstoneLightSync, Unit> {
    override fun invoke(sync: YellowstoneLightSync): kotlin.Unit {

        Log.d("Profile", "getLightSyncbyEffectIndex " + fragment.viewModel.updatingLightSync)
        Timber.d("YS_Profile Active LigthSync flag " + fragment.viewModel.updatingLightSync)

        // Clearing the flag on entry lets one call act per request; further calls only log until
        // the flag is set true again.
        if (fragment.viewModel.updatingLightSync) {
            fragment.viewModel.updatingLightSync = false
            Log.d(
                "Profile",
                "current active lightsync is  " + fragment.preferenceProvider.activeLightSyncPreset)
            Timber.d(" Light sync Description " + profile.effectDescription)

            // For example, an empty ysEffectDescription sends sync.effectDescription with
            // sync.effectId, and a non-empty one takes its place.
            if (profile.ysEffectDescription.isNotEmpty()) {
                fragment.viewModel.setLightSyncDataToFirmware(sync.effectId, profile.ysEffectDescription)
            } else {
                fragment.viewModel.setLightSyncDataToFirmware(sync.effectId, sync.effectDescription)
            }

            fragment.viewModel.getHeadsetProfileChecksumFromFirmwareForLightSync()

            Timber.d(
                "YS_Profile light sync previous " + fragment.preferenceProvider.activeLightSyncPreset
                    .toString() + " current " + sync.effectId
            )
            // Reads the preset still stored in preferences, so this must come before the
            // assignment below; if the ids match, no active-sync update is made.
            if (fragment.preferenceProvider.activeLightSyncPreset != sync.effectId) {
                fragment.viewModel.updateActiveLightSync(
                    fragment.preferenceProvider.activeLightSyncPreset, sync.effectId
                )
            }

            // Writes ysEffectDescription unchanged even when empty; only the firmware write and
            // the profile description write apply the fallback.
            fragment.viewModel.updateLightSyncDescriptionInDB(sync.effectId, profile.ysEffectDescription)
            fragment.preferenceProvider.activeLightSyncPreset = sync.effectId
            fragment.viewModel.updateProfileForLightSyncDB(
                sync.effectId, fragment.preferenceProvider.activeHeadsetProfile
            )

            Timber.d("Light sync Description 1 " + profile.effectDescription)

            if (profile.ysEffectDescription.isNotEmpty()) {
                fragment.viewModel.updateLightSyncEffectDescriptionProfileDB(
                    profile.ysEffectDescription, fragment.preferenceProvider.activeHeadsetProfile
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
