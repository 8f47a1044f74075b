/*
 * Carries four optional navigation arguments, with the defaults false, false, "" and "". It
 * converts them to and from a Bundle or a SavedStateHandle under keys named after the fields. The
 * readers fill in the default for each absent key, but reject a key that is present with a null
 * value. For example, a bundle holding only deviceName="X" gives (false, false, "X", ""). An empty
 * bundle gives all defaults.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetDeviceSettingFragmentArgs(
  val isFromMyDeviceFragment: Boolean = false,
  val isDeviceConnected: Boolean = false,
  val deviceName: String = "",
  val deviceAddress: String = ""
) : NavArgs {
  /**
   * Writes all four keys, including default values, so reading back gives an equal instance.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
    __result.putBoolean("isDeviceConnected", this.isDeviceConnected)
    __result.putString("deviceName", this.deviceName)
    __result.putString("deviceAddress", this.deviceAddress)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
    __result.set("isDeviceConnected", this.isDeviceConnected)
    __result.set("deviceName", this.deviceName)
    __result.set("deviceAddress", this.deviceAddress)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetDeviceSettingFragmentArgs {
      bundle.classLoader = HeadsetDeviceSettingFragmentArgs::class.java.classLoader
      // Bundle.getBoolean returns false for a null or non-boolean entry. This reader therefore
      // never sees a null boolean, unlike the SavedStateHandle reader below.
      val __isFromMyDeviceFragment : Boolean
      if (bundle.containsKey("isFromMyDeviceFragment")) {
        __isFromMyDeviceFragment = bundle.getBoolean("isFromMyDeviceFragment")
      } else {
        __isFromMyDeviceFragment = false
      }
      val __isDeviceConnected : Boolean
      if (bundle.containsKey("isDeviceConnected")) {
        __isDeviceConnected = bundle.getBoolean("isDeviceConnected")
      } else {
        __isDeviceConnected = false
      }
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        __deviceName = bundle.getString("deviceName")
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deviceName = ""
      }
      val __deviceAddress : String?
      if (bundle.containsKey("deviceAddress")) {
        __deviceAddress = bundle.getString("deviceAddress")
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deviceAddress = ""
      }
      // Arguments are passed by position, so their order must match the constructor's fields.
      return HeadsetDeviceSettingFragmentArgs(__isFromMyDeviceFragment, __isDeviceConnected,
          __deviceName, __deviceAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetDeviceSettingFragmentArgs {
      // Boolean? is used because a SavedStateHandle can hold a null under a key. A null boolean is
      // rejected, while an absent key gets false.
      val __isFromMyDeviceFragment : Boolean?
      if (savedStateHandle.contains("isFromMyDeviceFragment")) {
        // The value is read with an unchecked generic get. A value of the wrong type stored under
        // this key is not caught here.
        __isFromMyDeviceFragment = savedStateHandle["isFromMyDeviceFragment"]
        if (__isFromMyDeviceFragment == null) {
          throw
              IllegalArgumentException("Argument \"isFromMyDeviceFragment\" of type boolean does not support null values")
        }
      } else {
        __isFromMyDeviceFragment = false
      }
      val __isDeviceConnected : Boolean?
      if (savedStateHandle.contains("isDeviceConnected")) {
        __isDeviceConnected = savedStateHandle["isDeviceConnected"]
        if (__isDeviceConnected == null) {
          throw
              IllegalArgumentException("Argument \"isDeviceConnected\" of type boolean does not support null values")
        }
      } else {
        __isDeviceConnected = false
      }
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        __deviceName = savedStateHandle["deviceName"]
        if (__deviceName == null) {
          throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
        }
      } else {
        __deviceName = ""
      }
      val __deviceAddress : String?
      if (savedStateHandle.contains("deviceAddress")) {
        __deviceAddress = savedStateHandle["deviceAddress"]
        if (__deviceAddress == null) {
          throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value")
        }
      } else {
        __deviceAddress = ""
      }
      // Once the null checks above pass, the nullable locals are smart-cast to non-null types.
      return HeadsetDeviceSettingFragmentArgs(__isFromMyDeviceFragment, __isDeviceConnected,
          __deviceName, __deviceAddress)
    }
  }
}
