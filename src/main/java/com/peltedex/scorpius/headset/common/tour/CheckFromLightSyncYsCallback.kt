/*
 * Keeps the original Yellowstone rows in ysLightSyncList, but the fragment displays the list
 * converted by ysListToVossLightSyncList; a null list changes nothing.
 */
package com.peltedex.scorpius.headset.common.tour

import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync

class CheckFromLightSyncYsCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<YellowstoneLightSync>?) -> Unit {

    override fun invoke(list: List<YellowstoneLightSync>?) {
        if (list != null) {
            fragment.viewModel.ysLightSyncList.clear()
            val vossLightSyncList = fragment.viewModel.ysListToVossLightSyncList(list)
            fragment.viewModel.ysLightSyncList.addAll(list)
            fragment.updateLightSyncList(vossLightSyncList)
        }
    }

}
