/*
 * Builds navigation directions from the device-connected screen to three destinations: scanning,
 * naming the device and connection failure. Each private data class pairs a fixed action id from R
 * with a Bundle of its arguments. The companion factories are the only way callers can create
 * these classes, and they return them typed as plain NavDirections. The factory defaults match the
 * class defaults, so an omitted argument is still written into the Bundle with its default value.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class DeviceConnectedFragmentDirections private constructor() {
  /**
   * Both fields are always written to the bundle, even at their defaults. The string keys must
   * match the names the destination reads.
   */
  private data class ActionDeviceConnectedFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_DeviceConnectedFragment_to_ScanningFragment

    /**
     * The getter builds a new Bundle on every read, so edits to a returned Bundle do not change
     * the directions object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  /**
   * deviceName has no default, so callers must always supply it.
   */
  private data class ActionDeviceConnectedFragmentToNameDeviceFragment(
    val deviceName: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_DeviceConnectedFragment_to_NameDeviceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  /**
   * devicecolor falls back to 1 when the caller omits it, and this default is put in the bundle
   * like any other value.
   */
  private data class ActionDeviceConnectedFragmentToConnectionFailedFragment(
    val isFromMyDevice: Boolean = false,
    val devicecolor: Int = 1,
    val isBLEConnection: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_DeviceConnectedFragment_to_ConnectionFailedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMyDevice", this.isFromMyDevice)
        result.putInt("devicecolor", this.devicecolor)
        result.putBoolean("isBLEConnection", this.isBLEConnection)
        return result
      }
  }

  /**
   * The factories hand out the interface type, so the private data classes stay hidden from
   * callers.
   */
  companion object {
    fun actionDeviceConnectedFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections =
        ActionDeviceConnectedFragmentToScanningFragment(scanMode, isFromHomeMenu)

    fun actionDeviceConnectedFragmentToNameDeviceFragment(deviceName: String): NavDirections =
        ActionDeviceConnectedFragmentToNameDeviceFragment(deviceName)

    fun actionDeviceConnectedFragmentToConnectionFailedFragment(isFromMyDevice: Boolean = false,
        devicecolor: Int = 1, isBLEConnection: Boolean = false): NavDirections =
        ActionDeviceConnectedFragmentToConnectionFailedFragment(isFromMyDevice, devicecolor,
            isBLEConnection)
  }
}
