/*
 * Holds the single isFromSettings navigation argument and moves it to and from a Bundle or a
 * SavedStateHandle under the key "isFromSettings". Both readers treat a missing key as false,
 * which matches the constructor default, so a screen opened without arguments behaves as
 * not-from-settings.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FirmwareAvailabilityFragmentArgs(
  val isFromSettings: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromSettings", this.isFromSettings)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromSettings", this.isFromSettings)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FirmwareAvailabilityFragmentArgs {
      // The class loader is set before reading so that any unparcelling of the bundle uses this
      // class's loader.
      bundle.setClassLoader(FirmwareAvailabilityFragmentArgs::class.java.classLoader)
      val __isFromSettings : Boolean
      if (bundle.containsKey("isFromSettings")) {
        // Bundle.getBoolean returns false if the key holds a value of another type.
        __isFromSettings = bundle.getBoolean("isFromSettings")
      } else {
        __isFromSettings = false
      }
      return FirmwareAvailabilityFragmentArgs(__isFromSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FirmwareAvailabilityFragmentArgs
        {
      val __isFromSettings : Boolean?
      if (savedStateHandle.contains("isFromSettings")) {
        // Unlike a missing key, which gives false, a key that is present but stored as null is
        // rejected. For example, handle["isFromSettings"] = null leads to
        // IllegalArgumentException.
        __isFromSettings = savedStateHandle["isFromSettings"]
        if (__isFromSettings == null) {
          throw IllegalArgumentException("Argument \"isFromSettings\" of type boolean does not support null values")
        }
      } else {
        __isFromSettings = false
      }
      return FirmwareAvailabilityFragmentArgs(__isFromSettings)
    }
  }
}
