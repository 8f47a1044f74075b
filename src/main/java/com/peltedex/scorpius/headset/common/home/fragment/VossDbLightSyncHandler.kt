/*
 * Applies a light sync record from the database to the owning fragment's view model. Each call
 * also registers two observers tied to the view lifecycle: one for yellowstone light sync presets
 * and one for quake3 microphone presets. Each observer acts only when the stored product type
 * matches its own product. Repeated calls add new observer instances, so several can be active
 * until the view is destroyed.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.LightSync

class VossDbLightSyncHandler(private val owner: HeadsetHomeDetailsFragment) : (LightSync?) -> Unit {

    override fun invoke(ls: LightSync?) {
        // The record is applied only for voss and only when it is not null.
        if (owner.preferenceProvider.productType.equals("voss") && ls != null) {
            owner.headsetHomeViewModel.lightSyncPresetName.value = ls.effectName
            owner.headsetHomeViewModel.updateActiveLightSyncDetails()
        }

        // When activeYsLightSyncPreset is null, no observer is registered.
        owner.headsetHomeViewModel.activeYsLightSyncPreset?.observe(owner.viewLifecycleOwner) { ys ->
            if (owner.preferenceProvider.productType.equals("yellowstone")) {
                if (ys == null) {
                    if (owner.headsetHomeViewModel.ysLightSyncList.size < 0) {
                        owner.headsetHomeViewModel.ysLightSyncList[0].also {
                            owner.headsetHomeViewModel.lightSyncPresetName.value = null
                            owner.headsetHomeViewModel.updateActiveLightSyncDetails()
                        }
                    }
                }
                // A non-null preset copies its effect name into the shared preset name, then
                // refreshes the active light sync details.
                ys?.also {
                    owner.headsetHomeViewModel.lightSyncPresetName.value = ys.effectName
                    owner.headsetHomeViewModel.updateActiveLightSyncDetails()
                }
            }
        }

        // When activeQuakeMicrophone is null, this observer is skipped.
        owner.headsetHomeViewModel.activeQuakeMicrophone?.observe(owner.viewLifecycleOwner) { mic ->
            if (owner.preferenceProvider.productType.equals("quake3")) {
                if (mic == null) {
                    if (owner.headsetHomeViewModel.quakeMicrophonePresetlist.size < 0) {
                        owner.headsetHomeViewModel.quakeMicrophonePresetlist[0].also {
                            it.isActive = true
                            owner.headsetHomeViewModel.updateQuakeMicrophonePreset(it)
                            owner.headsetHomeViewModel.microphoneVossDeafultEQName.value = it.name
                            owner.headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                            owner.headsetHomeViewModel.updateQuakeMicrophoneActivePreset(0)
                        }
                    }
                }
                // A non-null microphone preset sets the shared microphone EQ name from its name,
                // then refreshes the active microphone details.
                mic?.also {
                    owner.headsetHomeViewModel.microphoneVossDeafultEQName.value = it.name
                    owner.headsetHomeViewModel.updateActiveVossMicrophoneDetails()
                }
            }
        }
    }
}
