/*
 * Builds the navigation action from the add-preset screen to the custom preset graph. The action
 * carries a preset name and a headphone flag that defaults to false, and callers get it through
 * the companion factory as plain NavDirections.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R

class VossHeadsetAddPresetFragmentDirections private constructor() {
  private data class ActionVossHeadsetAddPresetFragmentToVossAddCustomPresetGraphFragment(
    public val presetName: String,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_VossHeadsetAddPresetFragment_to_VossAddCustomPresetGraphFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, and both values are always written,
        // including a default false flag.
        val result = Bundle()
        result.putString("presetName", this.presetName)
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  public companion object {
    public fun actionVossHeadsetAddPresetFragmentToVossAddCustomPresetGraphFragment(presetName: String, isHeadPhone: Boolean = false): NavDirections = ActionVossHeadsetAddPresetFragmentToVossAddCustomPresetGraphFragment(presetName, isHeadPhone)
  }
}
