/*
 * Builds the navigation directions that lead away from the new-firmware screen: to the updating
 * screen, to the OTA landing screen, or to device settings. The private constructor means nothing
 * creates this class; callers use the companion functions and hand the result to a NavController.
 * The two routes without arguments wrap only an action id. The device-settings route carries four
 * values, which are packed into a Bundle when navigation reads them.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetRONewFirewareFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same four values are equal. Omitted values fall back
   * to false or an empty string, so every key is still sent.
   */
  private data class ActionHeadsetRONewFirewareFragmentToHeadsetDeviceSettingFragment(
    public val isFromMyDeviceFragment: Boolean = false,
    public val isDeviceConnected: Boolean = false,
    public val deviceName: String = "",
    public val deviceAddress: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_headsetRONewFirewareFragment_to_headsetDeviceSettingFragment

    /**
     * A fresh Bundle is built on each read. The keys must match the argument names that the
     * device-settings destination reads.
     */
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
    public fun actionHeadsetRONewFirewareFragmentToHeadsetROUpdatingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetRONewFirewareFragment_to_headsetROUpdatingFragment)

    public
    /**
     * Every parameter has a default, so calling it with no arguments sends both flags as false and
     * both strings as empty.
     */
    fun actionHeadsetRONewFirewareFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment: Boolean =
        false, isDeviceConnected: Boolean = false, deviceName: String = "", deviceAddress: String =
        ""): NavDirections =
        ActionHeadsetRONewFirewareFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment,
        isDeviceConnected, deviceName, deviceAddress)

    public fun actionHeadsetRONewFirewareFragmentToHeadsetROOTALandingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetRONewFirewareFragment_to_headsetROOTALandingFragment)
  }
}
