/*
 * Collects profile-update states from the headset home view model and drives the choose-profile
 * fragment's progress UI and preset loading from them. InProgress shows the progress bar. Success
 * takes the view model's active profile and stores it on the fragment. Depending on the stored
 * product type string, it then starts LiveData lookups for that profile's light-sync effect,
 * microphone preset and headphone preset, and each value is handed to a matching handler when it
 * arrives. Failed rolls the active profile back to the previous one when the two differ. The
 * collector keeps no state of its own: everything it reads or writes lives on the fragment and its
 * view model.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData

import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ProfileUpdateStateCollector(private val fragment: VossHeadsetChooseProfileFragment) :
    FlowCollector<HeadsetHomeViewModel.ProfileUpdateStateFlow> {

    /**
     * LiveData.observe and the view changes below must run on the main thread, so the flow has to
     * be collected there.
     */
    override suspend fun emit(value: HeadsetHomeViewModel.ProfileUpdateStateFlow) {


        when (value) {
            is HeadsetHomeViewModel.ProfileUpdateStateFlow.InProgress -> {

                fragment.binding.progressBar.visibility = View.VISIBLE
                fragment.startLoadingAnimation(fragment.binding.progressBar)
                // The root stays clickable until a Success, or a Failed that does not roll back,
                // sets it back to false.
                fragment.binding.root.isClickable = true
            }
            is HeadsetHomeViewModel.ProfileUpdateStateFlow.Success -> {
                Log.d("Profile", "Collect success ")
                // When no active profile is set, every lookup is skipped and only the progress bar
                // is hidden.
                val currentProfile = fragment.viewModel.activeVossHeadsetProfile

                if (null != currentProfile) {
                    // Stored on the fragment before any lookup is registered.
                    fragment.profileData = currentProfile
                    Log.d("Profile", "activeVossHeadsetProfile " + currentProfile)
                    Timber.d("activeVossHeadsetProfile")
                    if (fragment.preferenceProvider.productType != "luma" || fragment.preferenceProvider.productType != "quake3") {
                        // Product types are matched as literal strings. Voss looks up the effect
                        // by activeLightSyncPresetId and yellowstone by activeYsLightSyncPresetId;
                        // any other type starts no light-sync lookup.
                        if (fragment.preferenceProvider.productType == "voss") {

                            val responseLightSyncEffect: LiveData<LightSync> =
                                fragment.viewModel.getLightSyncbyEffectIndex(
                                    currentProfile.activeLightSyncPresetId
                                )
                            // Observe the result to get the LightSync object; an effect that
                            // the table does not hold (null) sends nothing.
                            responseLightSyncEffect.observe(fragment.viewLifecycleOwner) {
                                it?.let { LightSyncProfileCallback(fragment, currentProfile).invoke(it) }
                            }
                        } else if (fragment.preferenceProvider.productType == "yellowstone") {

                            val responseLightSyncEffect: LiveData<YellowstoneLightSync> =
                                fragment.viewModel.getYsLightSyncbyEffectIndex(
                                    currentProfile.activeYsLightSyncPresetId
                                )
                            // Observe the result to get the YellowstoneLightSync object; an
                            // effect that the table does not hold (null, e.g. the seeded Default
                            // profile's effect 0) sends nothing.
                            responseLightSyncEffect.observe(fragment.viewLifecycleOwner) {
                                it?.let { YellowstoneLightSyncProfileCallback(fragment, currentProfile).invoke(it) }
                            }
                        }
                    }
                    // Luma gets no microphone lookup. Voss, yellowstone and quake3 each read their
                    // own microphone preset id field, and any other type gets none.
                    if (fragment.preferenceProvider.productType != "luma") {
                        if (fragment.preferenceProvider?.productType == "voss") {

                            val microphoneModel: LiveData<VossMicrophonePreset> =
                                fragment.viewModel.getVossMicrophoneByPresetId(
                                    currentProfile.activeMicrophonePresetId
                                )
                            microphoneModel.observe(fragment.viewLifecycleOwner) {
                                // Unlike the light-sync observers, the value is passed on without
                                // a null check.
                                MicrophonePresetObserver(fragment).invoke(it)
                            }
                        } else if (fragment.preferenceProvider?.productType == "yellowstone") {
                            val microphoneModel: LiveData<YellowstoneMicrophonePreset> =
                                fragment.viewModel.getYsMicrophoneByPresetId(
                                    currentProfile.activeYsMicrophonePresetId
                                )
                            microphoneModel.observe(fragment.viewLifecycleOwner) {
                                YsMicrophonePresetHandler(fragment).invoke(it)
                            }
                        }
                        if (fragment.preferenceProvider?.productType == "quake3") {
                            val quakeMicrophoneModel: LiveData<QuakeMicrophonePreset> =
                                fragment.viewModel.getQuakeMicrophoneByPresetId(
                                    currentProfile.activeQuakeMicrophonePresetId
                                )
                            quakeMicrophoneModel.observe(fragment.viewLifecycleOwner) {
                                QuakeMicrophonePresetHandler(fragment).invoke(it)
                            }
                        }
                    }


                    Log.i(
                        "profile",
                        "preset Headphone ID " + currentProfile.activeHeadphonePresetId + " profile " + currentProfile
                    )

                    // Each headphone lookup reads its own id field: voss uses
                    // activeHeadphonePresetId, quake3 uses activeQuakeHeadphonePresetId and luma
                    // uses activeLumaHeadphonePresetId.
                    if (fragment.preferenceProvider.productType == "voss") {
                        val responseHeadphone: LiveData<VossHeadsetPreset> =
                            fragment.viewModel.getVossHeadsetByPresetId(
                                currentProfile.activeHeadphonePresetId
                            )
                        // Observe the result to get the headset preset
                        responseHeadphone.observe(fragment.viewLifecycleOwner) {
                            VossPresetChangeObserver(fragment, currentProfile).invoke(it)
                        }
                    }

                    Log.i(
                        "profile",
                        "Quake preset Headphone ID " + currentProfile.activeHeadphonePresetId + " profile " + currentProfile
                    )

                    if (fragment.preferenceProvider.productType == "quake3") {
                        val responseHeadphone: LiveData<QuakeHeadsetPreset> =
                            fragment.viewModel.getQuakeHeadsetByPresetId(
                                currentProfile.activeQuakeHeadphonePresetId
                            )
                        // Observe the result to get the headset preset
                        responseHeadphone.observe(fragment.viewLifecycleOwner) {
                            QuakePresetChangeObserver(fragment, currentProfile).invoke(it)
                        }
                    }

                    Log.i(
                        "profile",
                        "preset Headphone ID " + currentProfile.activeLumaHeadphonePresetId + " profile " + currentProfile
                    )

                    if (fragment.preferenceProvider.productType == "luma") {
                        val responseHeadphone: LiveData<LumaHeadphonePreset> =
                            fragment.viewModel.getLumaHeadsetByPresetId(
                                currentProfile.activeLumaHeadphonePresetId
                            )
                        // Observe the result to get the headset preset
                        responseHeadphone.observe(fragment.viewLifecycleOwner) {
                            // Luma presets are handed to VossHeadsetChoosePresetHandler together
                            // with the current profile.
                            VossHeadsetChoosePresetHandler(fragment, currentProfile).invoke(it)
                        }
                    }
                    if (fragment.preferenceProvider.productType == "yellowstone") {
                        // Yellowstone has no per-preset headphone lookup here; it loads through
                        // the fragment's getAllYsHeadset instead.
                        fragment.getAllYsHeadset(false)
                    }

                }
                // The spinner is hidden as soon as the lookups are registered, not when their
                // values arrive, and it is hidden even when the profile was null.
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.root.isClickable = false
            }
            is HeadsetHomeViewModel.ProfileUpdateStateFlow.Failed -> {
                val previousProfile = fragment.viewModel.previousActiveVossHeadsetProfile
                // Rollback happens only when a previous profile exists and its id differs from the
                // active one. For example, previous id 3 with active id 5 rolls back to 3, while
                // previous id 5 with active id 5, or no previous profile, just hides the spinner.
                if (previousProfile != null && previousProfile.profileId != fragment.viewModel.activeVossHeadsetProfile?.profileId) {
                    // Roll back to the previously active profile
                    fragment.viewModel.previousActiveVossHeadsetProfile?.let { it1 ->
                        fragment.preferenceProvider?.setActiveHeadsetProfile(it1.profileId)
                        // The stored preference is set first, then the view model's active
                        // profile, then apiSuccessCount is reset to 0, and only then is the
                        // profile sent to the firmware. In this path the progress bar is left
                        // visible and the root stays clickable.
                        fragment.viewModel.activeVossHeadsetProfile = it1
                        fragment.viewModel.apiSuccessCount = 0
                        fragment.viewModel.setActiveHeadsetProfileToFirmware()
                    }
                } else {
                    // Without a rollback the spinner and the clickable root are cleared here.
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.root.isClickable = false
                }
            }
            else -> {}
        }

    }
}
