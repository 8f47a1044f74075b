/*
 * Builds the navigation actions that leave the device-selection screen. Two of them carry only an
 * action id, while the scanning action also carries scanMode and isFromHomeMenu arguments. Callers
 * get plain NavDirections and pass them to NavController.navigate.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class SelectCompatibleDeviceFragmentDirections private constructor() {
  /**
   * Kept private so callers build it through the companion factory. As a data class, equality
   * compares both arguments.
   */
  private data class ActionSelectCompatibleDeviceFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_SelectCompatibleDeviceFragment_to_ScanningFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  companion object {
    fun actionSelectCompatibleDeviceFragmentToNoDeviceFoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SelectCompatibleDeviceFragment_to_NoDeviceFoundFragment)

    fun actionSelectCompatibleDeviceFragmentToBluetoothSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SelectCompatibleDeviceFragment_to_BluetoothSettingFragment)

    fun actionSelectCompatibleDeviceFragmentToScanningFragment(
      scanMode: String = "MODE_SCAN_FIRST",
      isFromHomeMenu: Boolean = false
    ): NavDirections = ActionSelectCompatibleDeviceFragmentToScanningFragment(scanMode,
        isFromHomeMenu)
  }
}
