/*
 * Takes a stored Luma headphone preset and, when it is present and the product type matches, makes
 * it the active headphone. It then publishes its name and refreshes the active headphone details.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset

internal class CheckFromVossDbLuma(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<LumaHeadphonePreset?, Unit> {
    override fun invoke(it: LumaHeadphonePreset?) {
        it?.let {
            fragment.apply {
                // The comparison must match "luma" exactly; any other product type value leaves
                // everything unchanged, even with a non-null preset.
                if (preferenceProvider.productType == "luma") {
                    headsetHomeViewModel.apply {
                        setActiveLumaHeasetHeadphone(it)
                        headphoneVossDeafultEQName.value = it.name
                        updateActiveVossHeadphoneDetails()
                    }
                }

            }
        }
    }
}
