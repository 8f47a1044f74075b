/*
 * Exposes the preset screen's two navigation actions, to the chooser and to home details. Each is
 * argument-free, and the private constructor leaves the companion functions as the only entry
 * point.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class RORoutingPresetFragmentDirections private constructor() {
  companion object {
    fun actionRORoutingPresetFragmentToRORoutingChoosePresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RORoutingPresetFragment_to_RORoutingChoosePresetFragment)

    fun actionRORoutingPresetFragmentToHomeDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RORoutingPresetFragment_to_HomeDetailsFragment)
  }
}
