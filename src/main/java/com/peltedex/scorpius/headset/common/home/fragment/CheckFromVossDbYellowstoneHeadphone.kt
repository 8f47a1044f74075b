/*
 * Takes a stored Yellowstone headphone preset and, for the "yellowstone" product type, makes it
 * the active headphone. It publishes the preset's name and saves its EQ index as the active
 * profile in preferences. It refreshes the headphone details once home details exist.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

internal class CheckFromVossDbYellowstoneHeadphone(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<YellowstoneHeadphonePreset?, Unit> {
    override fun invoke(it: YellowstoneHeadphonePreset?) {
        it?.let {
            fragment.apply {
                // Any product type other than exactly "yellowstone" ignores the preset.
                if (preferenceProvider.productType == "yellowstone") {
                    headsetHomeViewModel.apply {
                        setActiveYsHeasetHeadphone(it)
                        headphoneVossDeafultEQName.value = it.name
                        // Of these callbacks, only this one stores the preset's eqIndex through
                        // the preference provider as the active headset EQ profile.
                        fragment.preferenceProvider
                            .setActiveVossHeadsetEQProfile(it.eqIndex)
                        // With an empty homeDetailsList, the details refresh is skipped, but the
                        // name and EQ profile are still saved.
                        if (homeDetailsList.isNotEmpty())
                            updateActiveVossHeadphoneDetails()
                    }
                }

            }
        }
    }
}
