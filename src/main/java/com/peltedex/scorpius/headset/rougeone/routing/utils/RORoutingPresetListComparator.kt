/*
 * Sorts routing presets by ascending positionIndex, so sorting with it lists them in their stored
 * position order.
 */
package com.peltedex.scorpius.headset.rougeone.routing.utils

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset

class RORoutingPresetListComparator: Comparator<RogueOneHeadsetRoutingPreset> {
    override fun compare(m1: RogueOneHeadsetRoutingPreset, m2: RogueOneHeadsetRoutingPreset): Int {
        return m1.positionIndex.compareTo(m2.positionIndex)
    }
}
