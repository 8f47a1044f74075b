/*
 * Builds the navigation directions for the two screens reachable from the connection-failed
 * screen. Each companion factory wraps its values in a private data class. A navigation controller
 * reads that object's actionId to pick the route and its arguments Bundle to pass the values on.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel

/**
 * The private constructor means the class is only used through its companion factories.
 */
class ConnectionFailedFragmentDirections private constructor() {
  private data class ActionConnectionFailedFragmentToScanningFragment(
    public val scanMode: String = "MODE_SCAN_FIRST",
    public val isFromHomeMenu: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_ConnectionFailedFragment_to_ScanningFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments, so changes one caller makes to it
        // never reach another.
        val result = Bundle()
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  private data class ActionConnectionFailedFragmentToMyDeviceFragment(
    public val dbDevicePairedList: Array<BluetoothDeviceModel>,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_ConnectionFailedFragment_to_MyDeviceFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The receiving screen must read the array under this exact key, dbDevicePairedList.
        result.putParcelableArray("dbDevicePairedList", this.dbDevicePairedList as Array<Parcelable>)
        return result
      }
  }

  public companion object {
    /**
     * The defaults match the data class, so a call with no arguments yields scanMode
     * "MODE_SCAN_FIRST" and isFromHomeMenu false.
     */
    public fun actionConnectionFailedFragmentToScanningFragment(
      scanMode: String = "MODE_SCAN_FIRST",
      isFromHomeMenu: Boolean = false,
    ): NavDirections = ActionConnectionFailedFragmentToScanningFragment(scanMode, isFromHomeMenu)

    public fun actionConnectionFailedFragmentToMyDeviceFragment(dbDevicePairedList: Array<BluetoothDeviceModel>): NavDirections =
        ActionConnectionFailedFragmentToMyDeviceFragment(dbDevicePairedList)
  }
}
