/*
 * Holds the two navigation arguments for the headset remove-device screen and converts them to and
 * from a Bundle or a SavedStateHandle, using the same string keys in each direction. A missing key
 * falls back to the constructor default (empty address, false flag), but a key that is present
 * with a null value is rejected with IllegalArgumentException. Because of this, a value written by
 * toBundle reads back equal through fromBundle, and the same holds for the SavedStateHandle pair.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetRemoveDeviceFragmentArgs(
  val macAddress: String = "",
  val isFromDeviceSetting: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("macAddress", this.macAddress)
    result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["macAddress"] = this.macAddress
    result["isFromDeviceSetting"] = this.isFromDeviceSetting
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetRemoveDeviceFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.setClassLoader(HeadsetRemoveDeviceFragmentArgs::class.java.classLoader)
      // containsKey separates an absent key, which yields the default "", from a key stored with
      // null, which throws; getString alone would return null in both cases.
      val _macAddress : String = if (bundle.containsKey("macAddress")) {
        bundle.getString("macAddress") ?:
            throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value.")
      } else {
        ""
      }
      val _isFromDeviceSetting : Boolean = if (bundle.containsKey("isFromDeviceSetting")) {
        bundle.getBoolean("isFromDeviceSetting")
      } else {
        false
      }
      return HeadsetRemoveDeviceFragmentArgs(macAddress = _macAddress, isFromDeviceSetting =
          _isFromDeviceSetting)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetRemoveDeviceFragmentArgs {
      val _macAddress : String?
      if (savedStateHandle.contains("macAddress")) {
        _macAddress = savedStateHandle["macAddress"]
        // Reached only when the key exists, so a stored null is an error here rather than falling
        // back to "".
        if (_macAddress == null) {
          throw IllegalArgumentException("Argument \"macAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        _macAddress = ""
      }
      val _isFromDeviceSetting : Boolean?
      if (savedStateHandle.contains("isFromDeviceSetting")) {
        // A key present with a null value throws, even though an absent key quietly gives false.
        _isFromDeviceSetting = savedStateHandle["isFromDeviceSetting"]
        if (_isFromDeviceSetting == null) {
          throw IllegalArgumentException("Argument \"isFromDeviceSetting\" of type boolean does not support null values")
        }
      } else {
        _isFromDeviceSetting = false
      }
      return HeadsetRemoveDeviceFragmentArgs(macAddress = _macAddress, isFromDeviceSetting =
          _isFromDeviceSetting)
    }
  }
}
