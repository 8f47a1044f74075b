/*
 * Applies a newly active Yellowstone headphone preset: the view model gets the preset, its name
 * and its band frequencies, and preferences get its eqIndex; null is ignored.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class ActiveYellowstoneHeadphoneHandler(private val homeFragment: HeadsetHomeFragment) :
        Lambda<Unit>(1), Function1<YellowstoneHeadphonePreset?, Unit> {
    override fun invoke(activeHeadset: YellowstoneHeadphonePreset?) {
        activeHeadset?.let {
            Timber.d ("Dual Eq, active eq index: "+it.eqIndex+", mode: "+homeFragment.preferenceProvider.headsetAudioModeVal)
            Timber.d ("profile, active preset from db: "+it.eqIndex)
            homeFragment.headsetHomeViewModel.setActiveYsHeasetHeadphone(it)
            // This is the same name field the Voss handler sets, so whichever handler runs last
            // decides the shown name.
            homeFragment.headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
            // DefaultYsHeadsetHandler writes this same preference, so the later of the two calls
            // sets it.
            homeFragment.preferenceProvider.activeVossHeadsetEQProfile = it.eqIndex
            val frequencyList = homeFragment.headsetHomeViewModel.getbandInfoArrayList(it.bandInfo)
                    .mapTo(ArrayList(), RogueOneHeadsetBandInfo::frequency)
            homeFragment.headsetHomeViewModel.addFrequencyList(frequencyList)
        }
    }

}
