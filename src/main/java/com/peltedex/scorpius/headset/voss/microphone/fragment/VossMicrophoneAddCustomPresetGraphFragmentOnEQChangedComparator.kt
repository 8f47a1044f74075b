/*
 * Orders preset bands by ascending hz; each element is cast to PresetBand, so a list holding any
 * other type throws ClassCastException.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.PresetBand
import kotlin.comparisons.compareValues

class VossMicrophoneAddCustomPresetGraphFragmentOnEQChangedComparator<T> :
  Comparator<T> {
  override fun compare(a: T, b: T): Int = compareValues((a as PresetBand).hz, (b as PresetBand).hz)
}
