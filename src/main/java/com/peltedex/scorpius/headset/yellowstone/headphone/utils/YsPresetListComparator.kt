/*
 * Orders presets ascending by positionIndex, so a sorted list follows stored position.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.utils

import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.util.Comparator

class YsPresetListComparator : Comparator<YellowstoneHeadphonePreset> {
    override fun compare(m1: YellowstoneHeadphonePreset, m2: YellowstoneHeadphonePreset): Int {
        // Equal indexes return zero, so their order is left to the sort.
        return m1.positionIndex.compareTo(m2.positionIndex)
    }
}
