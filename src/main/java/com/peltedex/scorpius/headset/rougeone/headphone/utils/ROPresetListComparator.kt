/*
 * Sorts presets by ascending positionIndex, so sorting a preset list with it gives their stored
 * position order.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.utils

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

class ROPresetListComparator: Comparator<RogueOneHeadsetPreset> {
    override fun compare(m1: RogueOneHeadsetPreset, m2: RogueOneHeadsetPreset): Int {
        return m1.positionIndex.compareTo(m2.positionIndex)
    }
}
