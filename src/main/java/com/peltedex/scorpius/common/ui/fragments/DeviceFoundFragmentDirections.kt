/*
 * Builds the navigation actions that lead away from the device-found screen, each bound to one
 * fixed R.id action. Each private data class holds the argument values for one destination and
 * packs them into a Bundle under fixed string keys whenever `arguments` is read. Callers can
 * create instances only through the companion factory functions, which return them typed as
 * NavDirections. Because they are data classes, two actions with equal arguments compare equal.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class DeviceFoundFragmentDirections private constructor() {
  private data class ActionDeviceFoundFragmentToConnectingDeviceFragment(
    val discoveryInfoItemModel: BluetoothDeviceModel,
    val isFromMyDevice: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_DeviceFoundFragment_to_ConnectingDeviceFragment

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not change the
     * action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the model's class at runtime. Parcelable wins when the model implements
      // both interfaces. If it implements neither, the exception is raised when the arguments are
      // read, not when the action is created.
      if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
        result.putParcelable("discoveryInfoItemModel", this.discoveryInfoItemModel as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
        result.putSerializable("discoveryInfoItemModel", this.discoveryInfoItemModel as
            Serializable)
      } else {
        throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The flag is always written, so the Bundle holds false even when the caller relied on the
      // default.
      result.putBoolean("isFromMyDevice", this.isFromMyDevice)
      return result
    }
  }

  /**
   * scanMode falls back to "MODE_SCAN_FIRST" when the factory is called without it.
   */
  private data class ActionDeviceFoundFragmentToScanningFragment(
    val scanMode: String = "MODE_SCAN_FIRST",
    val isFromHomeMenu: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_DeviceFoundFragment_to_ScanningFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("scanMode", this.scanMode)
      result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
      return result
    }
  }

  private data class ActionDeviceFoundFragmentToDeviceConnectedFragment(
    val CONNECTEDDEVICETYPE: String,
    val devicecolor: Int = 1,
    val deviceName: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_DeviceFoundFragment_to_DeviceConnectedFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The Bundle key "CONNECTED_DEVICE_TYPE" differs from the property name, so a reader must
      // use the key, not the property name.
      result.putString("CONNECTED_DEVICE_TYPE", this.CONNECTEDDEVICETYPE)
      result.putInt("devicecolor", this.devicecolor)
      result.putString("deviceName", this.deviceName)
      return result
    }
  }

  /**
   * The action has one required string and no defaults.
   */
  private data class ActionDeviceFoundFragmentToSelectCompatibleDeviceFragment(
    val directedFrom: String
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_DeviceFoundFragment_to_SelectCompatibleDeviceFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("directedFrom", this.directedFrom)
      return result
    }
  }

  private data class ActionDeviceFoundFragmentToBluetoothPairingFragment(
    val discoveryInfoItemModel: BluetoothDeviceModel
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_DeviceFoundFragment_to_bluetoothPairingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The same Parcelable-then-Serializable choice as the connecting action applies here, with
      // no extra flag.
      if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
        result.putParcelable("discoveryInfoItemModel", this.discoveryInfoItemModel as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
        result.putSerializable("discoveryInfoItemModel", this.discoveryInfoItemModel as
            Serializable)
      } else {
        throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The factories repeat the data-class defaults. For example,
   * actionDeviceFoundFragmentToDeviceConnectedFragment("X") yields CONNECTED_DEVICE_TYPE="X",
   * devicecolor=1 and deviceName="".
   */
  companion object {
    fun actionDeviceFoundFragmentToConnectingDeviceFragment(
      discoveryInfoItemModel: BluetoothDeviceModel,
      isFromMyDevice: Boolean = false
    ): NavDirections =
        ActionDeviceFoundFragmentToConnectingDeviceFragment(discoveryInfoItemModel,
        isFromMyDevice)

    fun actionDeviceFoundFragmentToScanningFragment(
      scanMode: String = "MODE_SCAN_FIRST",
      isFromHomeMenu: Boolean = false
    ): NavDirections = ActionDeviceFoundFragmentToScanningFragment(scanMode, isFromHomeMenu)

    fun actionDeviceFoundFragmentToDeviceConnectedFragment(
      CONNECTEDDEVICETYPE: String,
      devicecolor: Int = 1,
      deviceName: String = ""
    ): NavDirections =
        ActionDeviceFoundFragmentToDeviceConnectedFragment(CONNECTEDDEVICETYPE, devicecolor,
        deviceName)

    fun actionDeviceFoundFragmentToSelectCompatibleDeviceFragment(directedFrom: String):
        NavDirections = ActionDeviceFoundFragmentToSelectCompatibleDeviceFragment(directedFrom)

    /**
     * The returned action carries only the device model, which is packed by the check in its
     * arguments getter.
     */
    fun actionDeviceFoundFragmentToBluetoothPairingFragment(discoveryInfoItemModel: BluetoothDeviceModel): NavDirections =
        ActionDeviceFoundFragmentToBluetoothPairingFragment(discoveryInfoItemModel)
  }
}
