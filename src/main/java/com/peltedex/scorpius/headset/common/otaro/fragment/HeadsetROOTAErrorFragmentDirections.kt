/*
 * Builds the navigation actions that leave the error screen: a bare action to the landing screen,
 * or an action to the device settings screen carrying four values. Each returned NavDirections
 * pairs an action id with an argument Bundle. The private data class keeps the values and copies
 * them into a Bundle whenever its arguments are read.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetROOTAErrorFragmentDirections private constructor() {
  private data class ActionHeadsetROOTAErrorFragmentToHeadsetDeviceSettingFragment(
    public val isFromMyDeviceFragment: Boolean = false,
    public val isDeviceConnected: Boolean = false,
    public val deviceName: String = "",
    public val deviceAddress: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetROOTAErrorFragment_to_headsetDeviceSettingFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one returned Bundle does not alter
        // later reads.
        val result = Bundle()
        result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
        result.putBoolean("isDeviceConnected", this.isDeviceConnected)
        result.putString("deviceName", this.deviceName)
        result.putString("deviceAddress", this.deviceAddress)
        return result
      }
  }

  public companion object {
    public fun actionHeadsetROOTAErrorFragmentToHeadsetROOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROOTAErrorFragment_to_headsetROOTALandingFragment)

    /**
     * Every argument has a default, so a call with none sends false, false, "" and "".
     */
    public
        fun actionHeadsetROOTAErrorFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment:
        Boolean = false, isDeviceConnected: Boolean = false, deviceName: String = "", deviceAddress: String = ""): NavDirections = ActionHeadsetROOTAErrorFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment, isDeviceConnected,
        deviceName, deviceAddress)
  }
}
