package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import java.util.Comparator

internal class PresetBandHzComparator : Comparator<PresetBand> {
    /**
     * Sorts in ascending hz order; a null band throws NullPointerException instead of being
     * ordered.
     */
    override fun compare(first: PresetBand?, second: PresetBand?): Int = compareValues(first!!.hz, second!!.hz)
}
