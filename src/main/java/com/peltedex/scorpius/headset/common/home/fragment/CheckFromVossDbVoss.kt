/*
 * Takes a stored Voss headphone preset and, when it is present and the product type is "voss",
 * makes it the active headphone and publishes its name. It then refreshes the active headphone
 * details.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

internal class CheckFromVossDbVoss(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<VossHeadsetPreset?, Unit> {
    override fun invoke(it: VossHeadsetPreset?) {
        it?.let {
            fragment.apply {
                if (preferenceProvider.productType == "voss") {
                    headsetHomeViewModel.apply {
                        setActiveVossHeasetHeadphone(it)
                        headphoneVossDeafultEQName.value = it.name
                        // The details refresh is skipped while homeDetailsList is empty, but the
                        // active preset and its name are set regardless.
                        if (homeDetailsList.isNotEmpty())
                            updateActiveVossHeadphoneDetails()
                    }
                }

            }
        }
    }
}
