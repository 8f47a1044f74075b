/*
 * Builds the navigation action from the add-preset screen to the custom preset graph screen. The
 * companion factory wraps the preset name and headphone flag in a private NavDirections whose
 * action id is fixed and whose arguments Bundle is rebuilt on each read.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

@Suppress("unused")
class YsHeadsetAddPresetFragmentDirections private constructor() {
  private data class ActionYsHeadsetAddPresetFragmentToYsAddCustomPresetGraphFragment(
    val presetName: String,
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_YsHeadsetAddPresetFragment_to_YsAddCustomPresetGraphFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written, so a false flag is stored explicitly rather than left to
        // the receiver's default.
        result.putString("presetName", this.presetName)
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  companion object {
    fun actionYsHeadsetAddPresetFragmentToYsAddCustomPresetGraphFragment(
      presetName: String,
      isHeadPhone: Boolean = false
    ): NavDirections =
        ActionYsHeadsetAddPresetFragmentToYsAddCustomPresetGraphFragment(presetName, isHeadPhone)
  }
}
