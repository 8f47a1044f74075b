/*
 * Builds the navigation action from the add-preset screen to the custom-preset screen. It wraps
 * the chosen name in a Bundle under "presetName", the key that
 * RORoutingAddCustomPresetFragmentArgs reads back.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

public class RORoutingAddPresetFragmentDirections private constructor() {
  private data class ActionRORoutingAddPresetFragmentToRORoutingAddCustomPresetFragment(
    public val presetName: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_RORoutingAddPresetFragment_to_RORoutingAddCustomPresetFragment

    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle holding the current presetName.
        val result = Bundle()
        result.putString("presetName", this.presetName)
        return result
      }
  }

  public companion object {
    public fun actionRORoutingAddPresetFragmentToRORoutingAddCustomPresetFragment(presetName: String):
        NavDirections = ActionRORoutingAddPresetFragmentToRORoutingAddCustomPresetFragment(presetName)
  }
}
