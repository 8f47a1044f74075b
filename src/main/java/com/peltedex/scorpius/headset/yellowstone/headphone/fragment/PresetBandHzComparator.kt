/*
 * Orders items ascending by PresetBand hz; each compared item must actually be a PresetBand or the
 * cast throws.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand

class PresetBandHzComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as PresetBand).hz, (o2 as PresetBand).hz)
    }
}
