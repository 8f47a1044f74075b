/*
 * Applies a newly active microphone preset to the home view model and its name field, then links
 * its presetId to the headset profile read from preferences.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class ActiveRogueOneMicrophoneHandler(private val homeFragment: HeadsetHomeFragment) :
        Lambda<Unit>(1), Function1<RogueOneHeadsetPreset?, Unit> {
    override fun invoke(activeHeadset: RogueOneHeadsetPreset?) {
        // A null preset is ignored, leaving the view model and database unchanged.
        activeHeadset?.let {
            homeFragment.headsetHomeViewModel.setActiveHeasetMicrophone(it)
            homeFragment.headsetHomeViewModel.microphoneRODeafultEQName.value = it.name
            Timber.w("Current Active Microphone presetId=> %s", it.presetId)
            homeFragment.headsetHomeViewModel.updateROHeadSetProfileMicrophoneToDatabase(it.presetId, homeFragment.preferenceProvider.activeHeadsetProfile)
        }
    }

}
