/*
 * Orders band info entries by ascending frequency using compareValues, which places null before
 * any non-null value.
 */
package com.peltedex.scorpius.headset.voss.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo

class RogueOneBandInfoFrequencyComparator : Comparator<RogueOneHeadsetBandInfo> {
    override fun compare(o1: RogueOneHeadsetBandInfo, o2: RogueOneHeadsetBandInfo): Int {
        return compareValues(o1.frequency, o2.frequency)
    }
}
