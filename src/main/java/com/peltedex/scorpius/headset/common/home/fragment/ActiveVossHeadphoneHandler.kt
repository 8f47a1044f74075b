/*
 * Applies a newly active Voss headphone preset to the home view model and publishes its name; a
 * null preset is ignored and nothing is saved.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

import kotlin.jvm.internal.Lambda

internal class ActiveVossHeadphoneHandler(private val homeFragment: HeadsetHomeFragment) :
        Lambda<Unit>(1), Function1<VossHeadsetPreset?, Unit> {
    override fun invoke(activeHeadset: VossHeadsetPreset?) {
        activeHeadset?.let {
            homeFragment.headsetHomeViewModel.setActiveVossHeasetHeadphone(it)
            homeFragment.headsetHomeViewModel.headphoneVossDeafultEQName.value = it.name
            }
    }

}
