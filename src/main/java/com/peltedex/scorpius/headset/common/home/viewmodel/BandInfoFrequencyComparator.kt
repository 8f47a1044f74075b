/*
 * Orders headset band info records by their frequency value, lowest first, so any list sorted with
 * it runs from the lowest band upward.
 */
package com.peltedex.scorpius.headset.common.home.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo

private class BandInfoFrequencyComparator : Comparator<RogueOneHeadsetBandInfo> {
    override fun compare(first: RogueOneHeadsetBandInfo, second: RogueOneHeadsetBandInfo): Int {
        return compareValues(first.frequency, second.frequency)
    }
}
