/*
 * Passes a loaded list of RogueOne headset presets to the fragment's updateList and ignores a null
 * result.
 */
package com.peltedex.scorpius.headset.common.tour

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

class CheckFromDbRogueOneCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<RogueOneHeadsetPreset>?) -> Unit {

    override fun invoke(list: List<RogueOneHeadsetPreset>?) {
        list?.let {
            fragment.updateList(list)
        }
    }
}
