package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

/**
 * Indicates whether the specified [VossHeadsetPreset] is active.
 */
private object PresetActiveFilter2 : (VossHeadsetPreset) -> Boolean {
  /**
   * As a list filter, this passes only presets marked active.
   */
  public override fun invoke(preset: VossHeadsetPreset): Boolean {
    return preset.isActive
  }
}
