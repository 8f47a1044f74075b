/*
 * Carries the tour's single navigation argument, isFromDeviceSetting, between a Bundle or
 * SavedStateHandle and a data class, defaulting to false. Writers and readers use the same key
 * string, so renaming it means changing all four methods.
 */
package com.peltedex.scorpius.headset.common.tour

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class HeadsetTourFragmentArgs(
  public val isFromDeviceSetting: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromDeviceSetting", this.isFromDeviceSetting)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromDeviceSetting", this.isFromDeviceSetting)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): HeadsetTourFragmentArgs {
      bundle.setClassLoader(HeadsetTourFragmentArgs::class.java.classLoader)
      val __isFromDeviceSetting : Boolean
      // A missing key gives false, the same as the constructor default.
      if (bundle.containsKey("isFromDeviceSetting")) {
        __isFromDeviceSetting = bundle.getBoolean("isFromDeviceSetting")
      } else {
        __isFromDeviceSetting = false
      }
      return HeadsetTourFragmentArgs(__isFromDeviceSetting)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetTourFragmentArgs {
      val __isFromDeviceSetting : Boolean?
      if (savedStateHandle.contains("isFromDeviceSetting")) {
        __isFromDeviceSetting = savedStateHandle["isFromDeviceSetting"]
        // A key present with a null value is rejected with IllegalArgumentException, while a
        // missing key gives false.
        if (__isFromDeviceSetting == null) {
          throw IllegalArgumentException("Argument \"isFromDeviceSetting\" of type boolean does not support null values")
        }
      } else {
        __isFromDeviceSetting = false
      }
      return HeadsetTourFragmentArgs(__isFromDeviceSetting)
    }
  }
}
