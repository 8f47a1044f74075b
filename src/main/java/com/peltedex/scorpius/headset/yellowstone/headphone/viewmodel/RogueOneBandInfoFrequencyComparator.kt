/*
 * Orders band info entries by ascending frequency. Equal frequencies compare as zero, so stable
 * sorts keep their input order.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo

class RogueOneBandInfoFrequencyComparator<T> :
    Comparator<RogueOneHeadsetBandInfo> {
    override fun compare(a: RogueOneHeadsetBandInfo, b: RogueOneHeadsetBandInfo): Int =
        compareValues(a.frequency, b.frequency)
}
