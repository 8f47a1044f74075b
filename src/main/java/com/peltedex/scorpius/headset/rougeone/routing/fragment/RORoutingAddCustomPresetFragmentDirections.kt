/*
 * Supplies the argument-free navigation action from the custom-preset screen back to the
 * choose-preset screen, as a bare action id.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

public class RORoutingAddCustomPresetFragmentDirections private constructor() {
  public companion object {
    public fun actionRORoutingAddCustomPresetFragmentToRORoutingChoosePresetFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_RORoutingAddCustomPresetFragment_to_RORoutingChoosePresetFragment)
  }
}
