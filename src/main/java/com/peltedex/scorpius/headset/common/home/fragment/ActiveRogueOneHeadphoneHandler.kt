/*
 * Applies a newly active headphone preset to the home view model, publishes its name and band
 * frequencies, then links its presetId to the active headset profile.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class ActiveRogueOneHeadphoneHandler(private val homeFragment : HeadsetHomeFragment): Lambda<Unit>(1), Function1<RogueOneHeadsetPreset?,Unit> {
    override fun invoke(activeHeadset: RogueOneHeadsetPreset?) {
        activeHeadset?.let {
            homeFragment.headsetHomeViewModel.setActiveHeasetHeadphone(it)
            homeFragment.headsetHomeViewModel.headphoneRODeafultEQName.value = it.name
            // Each band in the preset's bandInfo is reduced to its frequency, keeping the order
            // returned.
            val frequencyList = homeFragment.headsetHomeViewModel.getbandInfoArrayList(it.bandInfo)
                    .mapTo(ArrayList(), RogueOneHeadsetBandInfo::frequency)
            homeFragment.headsetHomeViewModel.addFrequencyList(frequencyList)
            Timber.w("Current Active Headphone presetId=> %s", it.presetId)
            // The profile id is read from preferences at call time; a null preset skips all of
            // this.
            homeFragment.headsetHomeViewModel.updateROHeadSetProfileHeadphoneToDatabase(
                    it.presetId, homeFragment.preferenceProvider.activeHeadsetProfile)
        }
    }

}
