/*
 * Builds the navigation action from the add-preset screen to the custom preset graph screen. The
 * companion factory wraps the name in a private data class that supplies the action id and a
 * "presetName" argument.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetAddPresetFragmentDirections private constructor() {
  private data class ActionHeadsetAddPresetFragmentToCarboniteAddCustomPresetGraphFragment(
    public val presetName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_headsetAddPresetFragment_to_carboniteAddCustomPresetGraphFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("presetName", this.presetName)
        return result
      }
  }

  public companion object {
    public fun actionHeadsetAddPresetFragmentToCarboniteAddCustomPresetGraphFragment(presetName:
        String): NavDirections =
        ActionHeadsetAddPresetFragmentToCarboniteAddCustomPresetGraphFragment(presetName)
  }
}
