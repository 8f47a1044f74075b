/*
 * Replaces the view model's cached Yellowstone preset list with the incoming one and makes its
 * first entry the active preset, name and eqIndex preference; null or empty lists change nothing.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

import kotlin.jvm.internal.Lambda

import timber.log.Timber

internal class DefaultYsHeadsetHandler(private val homeFragment: HeadsetHomeFragment) :
        Lambda<Unit>(1), Function1<List<YellowstoneHeadphonePreset>?, Unit> {
    override fun invoke(list: List<YellowstoneHeadphonePreset>?) {
        if (list != null && list.size > 0) {
            // Clearing before addAll makes the cache an exact copy of the list instead of
            // appending duplicates.
            homeFragment.headsetHomeViewModel.ysHeadphonePresetlist.clear();
            homeFragment.headsetHomeViewModel.ysHeadphonePresetlist.addAll(list);
            Timber.d("profile, active preset from db default: " + homeFragment.headsetHomeViewModel.ysHeadphonePresetlist[0]);
            // The first element is the default; with three presets, index 0 becomes active and the
            // others stay only cached.
            homeFragment.headsetHomeViewModel.setActiveYsHeasetHeadphone(homeFragment.headsetHomeViewModel.ysHeadphonePresetlist[0]);
            homeFragment.headsetHomeViewModel.headphoneVossDeafultEQName.value = (homeFragment.headsetHomeViewModel.ysHeadphonePresetlist[0].name);
            homeFragment.preferenceProvider.setActiveVossHeadsetEQProfile(homeFragment.headsetHomeViewModel.ysHeadphonePresetlist[0].eqIndex);
            Timber.d("Dual Eq, active eq index deafult: " + homeFragment.preferenceProvider.activeVossHeadsetEQProfile + ", mode: " + homeFragment.preferenceProvider.headsetAudioModeVal);
        }
    }

}
