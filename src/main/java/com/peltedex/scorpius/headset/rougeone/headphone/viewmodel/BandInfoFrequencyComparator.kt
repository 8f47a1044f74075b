/*
 * Sorts band info entries by ascending frequency, lowest first; compareValues would place a null
 * frequency before any value if the property allows null.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo

class BandInfoFrequencyComparator : Comparator<RogueOneHeadsetBandInfo> {
    override fun compare(first: RogueOneHeadsetBandInfo, second: RogueOneHeadsetBandInfo): Int {
        return compareValues(first.frequency, second.frequency)
    }
}
