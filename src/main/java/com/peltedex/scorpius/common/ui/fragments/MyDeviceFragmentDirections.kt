/*
 * Builds the NavDirections for each navigation action leaving one screen, with one companion
 * factory per action. An action without arguments returns an ActionOnlyNavDirections. Every other
 * action returns a private data class that pairs its action id with a Bundle, which is rebuilt
 * each time arguments is read. Callers only see NavDirections, so the argument keys and default
 * values defined here must match the keys the destination's Args classes read.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import java.io.Serializable

/**
 * The constructor is private, so the class is used only through its companion factories.
 */
class MyDeviceFragmentDirections private constructor() {
  private data class ActionMyDeviceFragmentToConnectingDeviceFragment(
    val discoveryInfoItemModel: BluetoothDeviceModel,
    val isFromMyDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_MyDeviceFragment_to_ConnectingDeviceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method from the runtime type of BluetoothDeviceModel.
        // MyDeviceFragmentArgs stores the same type with putParcelableArray, so the Parcelable
        // branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
          result.putParcelable("discoveryInfoItemModel", this.discoveryInfoItemModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
          result.putSerializable("discoveryInfoItemModel", this.discoveryInfoItemModel as Serializable)
        } else {
          // Reached only if the model implements neither Parcelable nor Serializable.
          throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isFromMyDevice", this.isFromMyDevice)
        return result
      }
  }

  private data class ActionMyDeviceFragmentToConnectionFailedFragment(
    val isFromMyDevice: Boolean = false,
    val devicecolor: Int = 1,
    val isBLEConnection: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_MyDeviceFragment_to_ConnectionFailedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromMyDevice", this.isFromMyDevice)
        // The value defaults to 1 when the caller omits it in the factory.
        result.putInt("devicecolor", this.devicecolor)
        result.putBoolean("isBLEConnection", this.isBLEConnection)
        return result
      }
  }

  private data class ActionMyDeviceFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_MyDeviceFragment_to_ScanningFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored as a plain string with no check, so any value the caller passes
        // reaches the destination unchanged.
        result.putString("scanMode", this.scanMode)
        result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
        return result
      }
  }

  companion object {
    /**
     * An action-only direction carries an empty arguments Bundle.
     */
    fun actionMyDeviceFragmentToAppSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_MyDeviceFragment_to_AppSettingsFragment)

    fun actionMyDeviceFragmentToConnectingDeviceFragment(
      discoveryInfoItemModel: BluetoothDeviceModel,
      isFromMyDevice: Boolean = false
    ): NavDirections =
        ActionMyDeviceFragmentToConnectingDeviceFragment(discoveryInfoItemModel, isFromMyDevice)

    fun actionMyDeviceFragmentToScanningFragment(scanMode: String = "MODE_SCAN_FIRST",
        isFromHomeMenu: Boolean = false): NavDirections =
        ActionMyDeviceFragmentToScanningFragment(scanMode, isFromHomeMenu)

    /**
     * For example, calling this with isBLEConnection = true yields a Bundle with
     * isFromMyDevice=false, devicecolor=1 and isBLEConnection=true.
     */
    fun actionMyDeviceFragmentToConnectionFailedFragment(isFromMyDevice: Boolean = false,
        devicecolor: Int = 1, isBLEConnection: Boolean = false): NavDirections =
        ActionMyDeviceFragmentToConnectionFailedFragment(isFromMyDevice, devicecolor,
        isBLEConnection)
  }
}
