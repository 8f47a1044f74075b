/*
 * Replaces the contents of the view model's vossLightSyncList with loaded light sync rows, then
 * refreshes the fragment; a null list changes nothing.
 */
package com.peltedex.scorpius.headset.common.tour

import com.peltedex.scorpius.data.database.entity.LightSync

class CheckFromLightSyncDbCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<LightSync>?) -> Unit {

    override fun invoke(list: List<LightSync>?) {
        if (list != null) {
            fragment.viewModel.vossLightSyncList.clear()
            fragment.viewModel.vossLightSyncList.addAll(list)
            fragment.updateLightSyncList(list)
        }
    }

}
