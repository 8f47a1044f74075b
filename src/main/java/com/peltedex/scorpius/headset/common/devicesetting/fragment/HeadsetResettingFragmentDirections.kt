/*
 * Builds the navigation action from the resetting screen to the remove-device screen. It carries a
 * MAC address and a device-setting flag under the same keys that HeadsetRemoveDeviceFragmentArgs
 * reads. Omitted arguments default to an empty address and false, which match that args class's
 * defaults for absent keys.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetResettingFragmentDirections private constructor() {
  private data class ActionHeadsetResettingFragmentToHeadsetRemoveDeviceFragment(
    val macAddress: String = "",
    val isFromDeviceSetting: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetResettingFragment_to_headsetRemoveDeviceFragment

    /**
     * The keys must stay identical to those in HeadsetRemoveDeviceFragmentArgs.fromBundle, or the
     * destination falls back to defaults.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("macAddress", this.macAddress)
      result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
      return result
    }
  }

  companion object {
    fun actionHeadsetResettingFragmentToHeadsetRemoveDeviceFragment(
      macAddress: String = "",
      isFromDeviceSetting: Boolean = false
    ): NavDirections =
        ActionHeadsetResettingFragmentToHeadsetRemoveDeviceFragment(macAddress,
        isFromDeviceSetting)
  }
}
