package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

/**
 * Indicates whether the specified [VossHeadsetPreset] is active.
 */
private object PresetActiveFilter1 : (VossHeadsetPreset) -> Boolean {
  /**
   * As a predicate, this keeps only presets whose isActive flag is set.
   */
  public override fun invoke(preset: VossHeadsetPreset): Boolean {
    return preset.isActive
  }
}
