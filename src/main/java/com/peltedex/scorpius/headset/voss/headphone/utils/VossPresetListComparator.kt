/*
 * Orders presets by ascending positionIndex; equal indexes return 0, so a stable sort keeps their
 * relative order.
 */
package com.peltedex.scorpius.headset.voss.headphone.utils

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

class VossPresetListComparator : Comparator<VossHeadsetPreset> {
    override fun compare(m1: VossHeadsetPreset, m2: VossHeadsetPreset): Int {
        return m1.positionIndex.compareTo(m2.positionIndex)
    }
}
