/*
 * Comparator that orders PresetBand objects by ascending hz, delegating to compareValues on the
 * two hz values.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand

class PresetBandHzComparator: Comparator<PresetBand> {
    override fun compare(p0: PresetBand, p1: PresetBand) = compareValues(p0.hz, p1.hz)

}
