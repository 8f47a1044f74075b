/*
 * Takes a stored Quake headphone preset and, when it is present and the product type matches,
 * makes it the active headphone. It then publishes its name and refreshes the active headphone
 * details.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset

internal class CheckFromVossDbQuake(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<QuakeHeadsetPreset?, Unit> {
    override fun invoke(it: QuakeHeadsetPreset?) {
        it?.let {
            fragment.apply {
                // Only the exact string "quake3" passes; any other product type value ignores the
                // preset entirely.
                if (preferenceProvider.productType == "quake3") {
                    headsetHomeViewModel.apply {
                        setActiveQuakeHeasetHeadphone(it)
                        headphoneVossDeafultEQName.value = it.name
                        updateActiveVossHeadphoneDetails()
                    }
                }
            }
        }
    }
}
