/*
 * Applies a stored headset microphone preset, if one exists, as the view model's active microphone
 * and publishes its name. A null preset does nothing.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

internal class CheckFromDbMicrophone(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<RogueOneHeadsetPreset?, Unit> {
    override fun invoke(it: RogueOneHeadsetPreset?) {
        it?.let {
            fragment.apply {
                headsetHomeViewModel.apply {
                    setActiveHeasetMicrophone(it)
                    microphoneRODeafultEQName.value = it.name
                    // The active-names refresh runs only when homeDetailsList has entries; with an
                    // empty list the preset and name are still set.
                    if (homeDetailsList.isNotEmpty())
                        updateROHeadsetActiveNames()
                }

            }
        }
    }
}
