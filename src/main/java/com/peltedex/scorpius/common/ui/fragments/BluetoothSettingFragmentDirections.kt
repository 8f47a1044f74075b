/*
 * Builds the navigation actions that leave the Bluetooth setting screen, each pairing a fixed
 * action id with an argument Bundle. The private constructor and private data classes mean callers
 * get actions only through the companion factories, which return them typed as NavDirections.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R

class BluetoothSettingFragmentDirections private constructor() {
  private data class ActionBluetoothSettingFragmentToSelectCompatibleDeviceFragment(
    val directedFrom: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_BluetoothSettingFragment_to_SelectCompatibleDeviceFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * navigations.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("directedFrom", this.directedFrom)
        return result
      }
  }

  /**
   * The defaults apply when a caller omits an argument, and the factory below repeats the same
   * defaults.
   */
  private data class ActionBluetoothSettingFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_BluetoothSettingFragment_to_ScanningFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  companion object {
    fun actionBluetoothSettingFragmentToSelectCompatibleDeviceFragment(directedFrom: String):
        NavDirections = ActionBluetoothSettingFragmentToSelectCompatibleDeviceFragment(directedFrom)

    fun actionBluetoothSettingFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
            isFromHomeMenu: Boolean = false): NavDirections = ActionBluetoothSettingFragmentToScanningFragment(scanMode,
        isFromHomeMenu)
  }
}
