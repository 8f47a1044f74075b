/*
 * Holds the single required deviceName argument for the rename screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "deviceName".
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetDeviceNameFragmentArgs(
  val deviceName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // This key must match the one that fromBundle and fromSavedStateHandle read.
    result.putString("deviceName", this.deviceName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    return result
  }

  companion object {
    /**
     * Sets the bundle's class loader, then requires the key to be present with a non-null value,
     * throwing IllegalArgumentException otherwise.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetDeviceNameFragmentArgs {
      bundle.classLoader = HeadsetDeviceNameFragmentArgs::class.java.classLoader
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      return HeadsetDeviceNameFragmentArgs(__deviceName)
    }

    /**
     * Applies the same checks as fromBundle but reads a SavedStateHandle, with no class loader
     * step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetDeviceNameFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      return HeadsetDeviceNameFragmentArgs(__deviceName)
    }
  }
}
