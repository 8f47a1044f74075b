/*
 * Builds the three navigation actions out of the landing screen: to device settings, to the
 * downloading screen, and a bare action to the new-firmware screen. The two private data classes
 * keep their values as fields and copy them under their literal names into a fresh Bundle whenever
 * arguments is read. The device-settings action uses the same four keys and defaults as the error
 * screen's version but a different action id.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetROOTALandingFragmentDirections private constructor() {
  private data class ActionHeadsetROOTALandingFragmentToHeadsetDeviceSettingFragment(
    public val isFromMyDeviceFragment: Boolean = false,
    public val isDeviceConnected: Boolean = false,
    public val deviceName: String = "",
    public val deviceAddress: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetROOTALandingFragment_to_headsetDeviceSettingFragment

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

  /**
   * DFUState and OffSet travel as strings, not numbers. With no arguments, the Bundle holds
   * DFUState "0", OffSet "0" and tagMatches false.
   */
  private data class ActionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(
    public val DFUState: String = "0",
    public val OffSet: String = "0",
    public val tagMatches: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetROOTALandingFragment_to_headsetROOTADownloadingFragment

    override val arguments: Bundle
      get() {
        // The keys copy the property names exactly, including capitals, so "DFUState" and "OffSet"
        // must be read back with that same spelling.
        val result = Bundle()
        result.putString("DFUState", this.DFUState)
        result.putString("OffSet", this.OffSet)
        result.putBoolean("tagMatches", this.tagMatches)
        return result
      }
  }

  public companion object {
    public fun actionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(DFUState: String =
        "0", OffSet: String = "0", tagMatches: Boolean = false): NavDirections = ActionHeadsetROOTALandingFragmentToHeadsetROOTADownloadingFragment(DFUState,
        OffSet, tagMatches)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so this action passes no values.
     */
    public
        fun actionHeadsetROOTALandingFragmentToHeadsetRONewFirewareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_headsetROOTALandingFragment_to_headsetRONewFirewareFragment)

    /**
     * Defaults match the data class, so calling with no arguments sends false, false, "" and "".
     */
    public
        fun actionHeadsetROOTALandingFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment:
        Boolean = false, isDeviceConnected: Boolean = false, deviceName: String = "", deviceAddress: String = ""): NavDirections = ActionHeadsetROOTALandingFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment,
        isDeviceConnected, deviceName, deviceAddress)
  }
}
