/*
 * Builds the navigation requests that leave the name-device screen. One goes to the scanning
 * screen and carries a scan mode and a home-menu flag. The other goes to the help-improve screen
 * and carries no arguments. A NavController reads the returned actionId and arguments when the
 * caller navigates.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class NameDeviceFragmentDirections private constructor() {
  companion object {
    fun actionNameDeviceFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections = ActionNameDeviceFragmentToScanningFragment(scanMode, isFromHomeMenu)

    fun actionNameDeviceFragmentToHelpImproveFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_NameDeviceFragment_to_HelpImproveFragment)
  }

  private data class ActionNameDeviceFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_NameDeviceFragment_to_ScanningFragment

    /**
     * A fresh Bundle is built on every read. Its keys must match the ones
     * ScanningFragmentArgs.fromBundle looks up; a mistyped key would make the scanning screen
     * quietly fall back to "MODE_SCAN_FIRST" and false.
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
