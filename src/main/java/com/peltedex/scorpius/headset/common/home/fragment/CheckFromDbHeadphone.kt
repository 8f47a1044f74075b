/*
 * Takes the headset headphone preset read from storage and, when one exists, makes it the view
 * model's active headphone. It then publishes the preset's name to the default headphone EQ name
 * holder and refreshes the active names; a null preset does nothing.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import timber.log.Timber

internal class CheckFromDbHeadphone(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<RogueOneHeadsetPreset?, Unit> {
    override fun invoke(it: RogueOneHeadsetPreset?) {
        it?.let {
            fragment.apply {
                // Any exception from these view model calls is logged at debug level and goes no
                // further, so invoke returns normally to its caller.
                try {
                    headsetHomeViewModel.apply {
                        setActiveHeasetHeadphone(it)
                        headphoneRODeafultEQName.value = it.name
                        updateROHeadsetActiveNames()
                    }

                } catch (e: Exception) {
                    Timber.d("getActiveROheadphone catch block")
                }
            }
        }
    }
}
