/*
 * Builds the navigation directions for leaving the connecting-device screen toward five
 * destinations: device found, device connected, connection failed, scanning and firmware
 * availability. Callers get a NavDirections from a companion factory. The navigation controller
 * then reads actionId to pick the graph action and reads arguments to fill the destination's
 * Bundle. Each direction is an immutable data class, and its Bundle is rebuilt on every read of
 * arguments.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.DiscoveryInfoItem

/**
 * The private constructor means this class is never instantiated; only its companion factories are
 * used.
 */
class ConnectingDeviceFragmentDirections private constructor() {
  /**
   * Both device arrays are required, with no defaults, so a caller must pass an array for each
   * list, even if it is empty.
   */
  private data class ActionConnectingDeviceFragmentToDeviceFoundFragment(
    public val btDeviceList: Array<DiscoveryInfoItem>,
    public val bleDiscoveredDeviceList: Array<DiscoveryInfoItem>
  ) : NavDirections {
    override public val actionId: Int = R.id.action_ConnectingDeviceFragment_to_DeviceFoundFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Each value goes under a key equal to its property name, which the receiving screen must
        // use to read it back.
        result.putParcelableArray("btDeviceList", this.btDeviceList)
        result.putParcelableArray("bleDiscoveredDeviceList", this.bleDiscoveredDeviceList)
        return result
      }
  }

  private data class ActionConnectingDeviceFragmentToDeviceConnectedFragment(
    public val CONNECTEDDEVICETYPE: String,
    public val devicecolor: Int = 1,
    public val deviceName: String = ""
  ) : NavDirections {
    override public val actionId: Int = R.id.action_ConnectingDeviceFragment_to_DeviceConnectedFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under "CONNECTED_DEVICE_TYPE", not under the property's own
        // spelling, so the destination has to read that exact key.
        result.putString("CONNECTED_DEVICE_TYPE", this.CONNECTEDDEVICETYPE)
        // If the caller omits devicecolor, 1 is written, so the destination always finds an int
        // under this key.
        result.putInt("devicecolor", this.devicecolor)
        result.putString("deviceName", this.deviceName)
        return result
      }
  }

  private data class ActionConnectingDeviceFragmentToConnectionFailedFragment(
    public val isFromMyDevice: Boolean = false,
    public val devicecolor: Int = 1,
    public val isBLEConnection: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_ConnectingDeviceFragment_to_ConnectionFailedFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // All three values have defaults, so a bare call still writes false, 1 and false into the
        // Bundle.
        result.putBoolean("isFromMyDevice", this.isFromMyDevice)
        result.putInt("devicecolor", this.devicecolor)
        result.putBoolean("isBLEConnection", this.isBLEConnection)
        return result
      }
  }

  private data class ActionConnectingDeviceFragmentToScanningFragment(
    public val scanMode: String = "MODE_SCAN_FIRST",
    public val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_ConnectingDeviceFragment_to_ScanningFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // If the caller omits scanMode, the string "MODE_SCAN_FIRST" is written here.
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  private data class ActionConnectingDeviceFragmentToFirmwareAvailabilityFragment(
    public val isFromSettings: Boolean = false
  ) : NavDirections {
    override public val actionId: Int = R.id.action_ConnectingDeviceFragment_to_FirmwareAvailabilityFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromSettings", this.isFromSettings)
        return result
      }
  }

  public companion object {
    /**
     * The factories return only the NavDirections interface, which keeps the private data classes
     * hidden, and their parameter defaults match the data class defaults.
     */
    public fun actionConnectingDeviceFragmentToDeviceFoundFragment(btDeviceList: Array<DiscoveryInfoItem>,
        bleDiscoveredDeviceList: Array<DiscoveryInfoItem>): NavDirections =
        ActionConnectingDeviceFragmentToDeviceFoundFragment(btDeviceList, bleDiscoveredDeviceList)

    public fun actionConnectingDeviceFragmentToDeviceConnectedFragment(CONNECTEDDEVICETYPE: String,
        devicecolor: Int = 1, deviceName: String = ""): NavDirections =
        ActionConnectingDeviceFragmentToDeviceConnectedFragment(CONNECTEDDEVICETYPE, devicecolor,
        deviceName)

    public fun actionConnectingDeviceFragmentToConnectionFailedFragment(isFromMyDevice: Boolean =
        false, devicecolor: Int = 1, isBLEConnection: Boolean = false): NavDirections =
        ActionConnectingDeviceFragmentToConnectionFailedFragment(isFromMyDevice, devicecolor,
        isBLEConnection)

    public fun actionConnectingDeviceFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections =
        ActionConnectingDeviceFragmentToScanningFragment(scanMode, isFromHomeMenu)

    public fun actionConnectingDeviceFragmentToFirmwareAvailabilityFragment(isFromSettings: Boolean
        = false): NavDirections =
        ActionConnectingDeviceFragmentToFirmwareAvailabilityFragment(isFromSettings)
  }
}
