/*
 * Builds the two navigation actions that leave the preset graph screen, each pairing a fixed
 * action id with a Bundle of its arguments. The action classes and the outer constructor are
 * private, so callers can only get an action from the companion functions, typed as NavDirections.
 * The advance-setting action carries a required preset under "activePresetData" and an
 * isFromCustomPreset flag. The choose-preset action carries only isHeadPhone, and each flag
 * defaults to false.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

class ROPresetGraphFragmentDirections private constructor() {
  private data class ActionROPresetGraphFragmentToROHeadsetAdvanceSetting(
    public val activePresetData: RogueOneHeadsetPreset,
    public val isFromCustomPreset: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROPresetGraphFragment_to_ROHeadsetAdvanceSetting

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Added after the preset, so it is written only if the preset type check passed.
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
      }
  }

  /**
   * As a data class, two instances with the same isHeadPhone compare equal and share the same
   * action id.
   */
  private data class ActionROPresetGraphFragmentToROHeadsetChoosePresetFragment(
    public val isHeadPhone: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROPresetGraphFragment_to_ROHeadsetChoosePresetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  public companion object {
    public fun actionROPresetGraphFragmentToROHeadsetChoosePresetFragment(isHeadPhone: Boolean =
        false): NavDirections = ActionROPresetGraphFragmentToROHeadsetChoosePresetFragment(isHeadPhone)

    /**
     * The preset has no default, so it must be given, while isFromCustomPreset may be left out and
     * becomes false.
     */
    public fun actionROPresetGraphFragmentToROHeadsetAdvanceSetting(activePresetData:
        RogueOneHeadsetPreset, isFromCustomPreset: Boolean = false): NavDirections =
        ActionROPresetGraphFragmentToROHeadsetAdvanceSetting(activePresetData, isFromCustomPreset)
  }
}
