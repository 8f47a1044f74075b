/*
 * Holds the arguments for the device-connected screen and converts them to and from a Bundle or a
 * SavedStateHandle. CONNECTEDDEVICETYPE is the only required value. Both readers throw
 * IllegalArgumentException when it is missing or null, and fall back to 1 and "" for the other
 * two. toBundle pairs with fromBundle, and toSavedStateHandle with fromSavedStateHandle, so each
 * writer and reader must agree on keys.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DeviceConnectedFragmentArgs(
  public val CONNECTEDDEVICETYPE: String,
  public val devicecolor: Int = 1,
  public val deviceName: String = "",
) : NavArgs {
  @SuppressWarnings("CheckResult")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The property CONNECTEDDEVICETYPE is stored under the key CONNECTED_DEVICE_TYPE, not its own
    // name. Both readers look for that key.
    result.putString("CONNECTED_DEVICE_TYPE", this.CONNECTEDDEVICETYPE)
    result.putInt("devicecolor", this.devicecolor)
    result.putString("deviceName", this.deviceName)
    return result
  }

  @SuppressWarnings("CheckResult")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These keys must stay identical to the ones fromSavedStateHandle checks, or a round trip
    // throws or silently falls back to defaults.
    result.set("CONNECTED_DEVICE_TYPE", this.CONNECTEDDEVICETYPE)
    result.set("devicecolor", this.devicecolor)
    result.set("deviceName", this.deviceName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceConnectedFragmentArgs {
      // The class loader is set before any value is read, so parcelled values in the bundle can be
      // rebuilt with this app's classes.
      bundle.setClassLoader(DeviceConnectedFragmentArgs::class.java.classLoader)
      val __CONNECTEDDEVICETYPE : String?
      if (bundle.containsKey("CONNECTED_DEVICE_TYPE")) {
        __CONNECTEDDEVICETYPE = bundle.getString("CONNECTED_DEVICE_TYPE")
        if (__CONNECTEDDEVICETYPE == null) {
          throw IllegalArgumentException("Argument \"CONNECTED_DEVICE_TYPE\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"CONNECTED_DEVICE_TYPE\" is missing and does not have an android:defaultValue")
      }
      val __devicecolor : Int
      if (bundle.containsKey("devicecolor")) {
        // getInt returns a primitive, so there is no null check here, unlike the SavedStateHandle
        // reader.
        __devicecolor = bundle.getInt("devicecolor")
      } else {
        __devicecolor = 1
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        // A missing deviceName becomes "", but a key that is present with a null value throws. A
        // caller therefore cannot pass null on purpose.
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deviceName = ""
      }
      // Example: a bundle holding only CONNECTED_DEVICE_TYPE = "x" yields ("x", 1, "").
      return DeviceConnectedFragmentArgs(__CONNECTEDDEVICETYPE, __devicecolor, __deviceName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceConnectedFragmentArgs {
      val __CONNECTEDDEVICETYPE : String?
      if (savedStateHandle.contains("CONNECTED_DEVICE_TYPE")) {
        __CONNECTEDDEVICETYPE = savedStateHandle.get<String?>("CONNECTED_DEVICE_TYPE")
        if (__CONNECTEDDEVICETYPE == null) {
          throw IllegalArgumentException("Argument \"CONNECTED_DEVICE_TYPE\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"CONNECTED_DEVICE_TYPE\" is missing and does not have an android:defaultValue")
      }
      val __devicecolor : Int?
      if (savedStateHandle.contains("devicecolor")) {
        // SavedStateHandle.get is generic and may return null, so the value is read as Int?. A
        // stored null is rejected: a missing devicecolor gives 1, while a stored null throws.
        __devicecolor = savedStateHandle.get<Int?>("devicecolor")
        if (__devicecolor == null) {
          throw IllegalArgumentException("Argument \"devicecolor\" of type integer does not support null values")
        }
      } else {
        __devicecolor = 1
      }
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle.get<String?>("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        __deviceName = ""
      }
      return DeviceConnectedFragmentArgs(__CONNECTEDDEVICETYPE, __devicecolor, __deviceName)
    }
  }
}
