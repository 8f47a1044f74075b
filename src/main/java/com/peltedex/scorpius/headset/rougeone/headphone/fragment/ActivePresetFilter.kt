/*
 * Predicate yielding a preset's nullable isActive flag, usable wherever a (preset) -> Boolean?
 * function is expected.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset

internal object ActivePresetFilter : Function1<RogueOneHeadsetPreset, Boolean?> {
  public override operator fun invoke(preset: RogueOneHeadsetPreset): Boolean? = preset.isActive
}
