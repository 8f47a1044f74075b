/*
 * Provides the argument-free navigation action from the reset confirmation screen to the resetting
 * screen; its companion factory is the only entry point.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetResetDeviceFragmentDirections private constructor() {
  companion object {
    fun actionHeadsetResetDeviceFragmentToHeadsetResettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetResetDeviceFragment_to_headsetResettingFragment)
  }
}
