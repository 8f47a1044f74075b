/*
 * Sorts presets by ascending positionIndex; equal indices compare as 0.
 */
package com.peltedex.scorpius.headset.voss.microphone.utils

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.util.Comparator

class VossMicrophonePresetListComparator : Comparator<VossMicrophonePreset> {
    /**
     * For example, indices 3 and 1 give a positive result, so m2 goes first.
     */
    override fun compare(m1: VossMicrophonePreset, m2: VossMicrophonePreset): Int {
        return m1.positionIndex.compareTo(m2.positionIndex)
    }
}
