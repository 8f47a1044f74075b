/*
 * Orders PresetBand objects by hz in ascending order. For example, a band at 100 sorts before one
 * at 1000.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import kotlin.comparisons.compareValues

internal class OnEqChangedComparator : Comparator<PresetBand> {
    override fun compare(presetBand: PresetBand, presetBand2: PresetBand): Int {
        return compareValues(presetBand.hz, presetBand2.hz)
    }
}
