/*
 * Orders band infos by ascending frequency through compareValues, so a list sorted with it puts a
 * 250 band before a 1000 band.
 */
package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo

import kotlin.comparisons.compareValues

class HeadsetBandFrequencyComparator : Comparator<RogueOneHeadsetBandInfo> {
    override fun compare(a: RogueOneHeadsetBandInfo, b: RogueOneHeadsetBandInfo): Int {
        return compareValues(a.frequency, b.frequency)
    }
}
