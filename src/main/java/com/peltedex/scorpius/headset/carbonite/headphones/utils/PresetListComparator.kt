/*
 * Sorts presets by ascending eqPosition, for example position 1 before position 3.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.utils

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile

class PresetListComparator : Comparator<HeadsetEQProfile> {
  override fun compare(m1: HeadsetEQProfile, m2: HeadsetEQProfile): Int {
    return m1.eqPosition.compareTo(m2.eqPosition)
  }
}
