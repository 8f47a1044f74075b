/*
 * Builds the navigation actions that lead from the preset chooser to the add, edit and routing
 * preset screens. Each factory wraps a fixed action id in ActionOnlyNavDirections, which carries
 * no arguments.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class RORoutingChoosePresetFragmentDirections private constructor() {
  companion object {
    fun actionRORoutingChoosePresetFragmentToRORoutingEditPresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RORoutingChoosePresetFragment_to_RORoutingEditPresetFragment)

    fun actionRORoutingChoosePresetFragmentToRORoutingAddPresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RORoutingChoosePresetFragment_to_RORoutingAddPresetFragment)

    fun actionRORoutingChoosePresetFragmentToRORoutingPresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RORoutingChoosePresetFragment_to_RORoutingPresetFragment)
  }
}
