/*
 * Supplies the argument-free navigation actions that leave the updating screen: one back to
 * itself, and one each to the landing, complete and error screens. Each factory wraps a single
 * action id in ActionOnlyNavDirections, which callers pass to NavController.navigate.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

/**
 * The private constructor leaves the companion factories as the only way to use this type.
 */
class HeadsetROUpdatingFragmentDirections private constructor() {
  companion object {
    fun actionHeadsetROUpdatingFragmentSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROUpdatingFragment_self)

    fun actionHeadsetROUpdatingFragmentToHeadsetROOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROUpdatingFragment_to_headsetROOTALandingFragment)

    fun actionHeadsetROUpdatingFragmentToHeadsetROOTACompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROUpdatingFragment_to_headsetROOTACompleteFragment)

    fun actionHeadsetROUpdatingFragmentToHeadsetROOTAErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROUpdatingFragment_to_headsetROOTAErrorFragment)
  }
}
