/*
 * Builds the only navigation route away from the update-complete screen, which leads to device
 * settings. The private constructor leaves the companion function as the sole entry point. The
 * result carries four values that become a Bundle when navigation reads them.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetROOTACompleteFragmentDirections private constructor() {
  private data class
      /**
       * The fields default to false or an empty string. Callers such as the complete screen can
       * therefore set only isDeviceConnected.
       */
      ActionHeadsetROOTACompleteFragmentToHeadsetDeviceSettingFragment(public val
      isFromMyDeviceFragment: Boolean = false, public val isDeviceConnected: Boolean = false,
      public val deviceName: String = "", public val deviceAddress: String = "") : NavDirections {
    override val actionId: Int =
        R.id.action_headsetROOTACompleteFragment_to_headsetDeviceSettingFragment

    // The same four keys as the other device-settings routes are used, so the destination reads
    // them the same way whichever screen navigates.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        result.putString("deviceName", this.deviceName)
        result.putString("deviceAddress", this.deviceAddress)
        return result
      }
  }

  companion object {
    public
    /**
     * Any argument left out takes its default value.
     */
    fun actionHeadsetROOTACompleteFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment:
        Boolean = false, isDeviceConnected: Boolean = false, deviceName: String = "",
        deviceAddress: String = ""): NavDirections =
        ActionHeadsetROOTACompleteFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment,
        isDeviceConnected, deviceName, deviceAddress)
  }
}
