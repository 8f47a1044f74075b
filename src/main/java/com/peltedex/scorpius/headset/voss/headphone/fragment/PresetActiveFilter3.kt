package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

/**
 * Indicates whether the specified [VossHeadsetPreset] is active.
 */
private object PresetActiveFilter3 : (VossHeadsetPreset) -> Boolean {
  /**
   * Returns isActive unchanged, so inactive presets are filtered out.
   */
  public override fun invoke(preset: VossHeadsetPreset): Boolean {
    return preset.isActive
  }
}
