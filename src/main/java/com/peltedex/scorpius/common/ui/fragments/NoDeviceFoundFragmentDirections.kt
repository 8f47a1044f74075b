/*
 * Builds the navigation requests out of the no-device-found screen. The request to the
 * compatible-device picker requires a directedFrom string. The request to the scanning screen
 * carries a scan mode and a home-menu flag, both with defaults. The fragment's toolbar navigates
 * by the raw action id rather than through this factory, so no arguments Bundle is passed from
 * that path.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class NoDeviceFoundFragmentDirections private constructor() {
  companion object {
    fun actionNoDeviceFoundFragmentToSelectCompatibleDeviceFragment(directedFrom: String):
        NavDirections = ActionNoDeviceFoundFragmentToSelectCompatibleDeviceFragment(directedFrom)

    fun actionNoDeviceFoundFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections = ActionNoDeviceFoundFragmentToScanningFragment(scanMode,
        isFromHomeMenu)
  }

  /**
   * directedFrom has no default, so every caller must name where the user came from.
   * NoDeviceFoundFragment, for instance, passes "NoDeviceFoundFragment".
   */
  private data class ActionNoDeviceFoundFragmentToSelectCompatibleDeviceFragment(
    val directedFrom: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_NoDeviceFoundFragment_to_SelectCompatibleDeviceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("directedFrom", this.directedFrom)
        return result
      }
  }

  private data class ActionNoDeviceFoundFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_NoDeviceFoundFragment_to_ScanningFragment

    /**
     * The keys written here are the same ones ScanningFragmentArgs reads back on the receiving
     * side.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }
}
