/*
 * Wraps the one required navigation argument, fromBrightness, a number stored as text. It converts
 * that argument to and from a Bundle or a SavedStateHandle under the same key. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null. No default exists, so every
 * navigation here must supply the value.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetDeviceSettingBaseStationBrightnessFragmentArgs(
  val fromBrightness: String
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("fromBrightness", this.fromBrightness)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("fromBrightness", this.fromBrightness)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetDeviceSettingBaseStationBrightnessFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = HeadsetDeviceSettingBaseStationBrightnessFragmentArgs::class.java.classLoader
      val __fromBrightness : String?
      if (bundle.containsKey("fromBrightness")) {
        __fromBrightness = bundle.getString("fromBrightness")
        if (__fromBrightness == null) {
          throw IllegalArgumentException("Argument \"fromBrightness\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromBrightness\" is missing and does not have an android:defaultValue")
      }
      return HeadsetDeviceSettingBaseStationBrightnessFragmentArgs(__fromBrightness)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HeadsetDeviceSettingBaseStationBrightnessFragmentArgs {
      val __fromBrightness : String?
      if (savedStateHandle.contains("fromBrightness")) {
        __fromBrightness = savedStateHandle["fromBrightness"]
        if (__fromBrightness == null) {
          throw IllegalArgumentException("Argument \"fromBrightness\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromBrightness\" is missing and does not have an android:defaultValue")
      }
      return HeadsetDeviceSettingBaseStationBrightnessFragmentArgs(__fromBrightness)
    }
  }
}
