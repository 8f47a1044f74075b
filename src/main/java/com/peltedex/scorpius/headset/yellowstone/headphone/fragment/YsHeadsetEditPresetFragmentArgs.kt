/*
 * Holds the isHeadPhone flag for the edit-preset screen and moves it to and from a Bundle or a
 * SavedStateHandle under the key "isHeadPhone". Both readers fall back to false when the key is
 * absent, which matches the constructor default.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class YsHeadsetEditPresetFragmentArgs(
  public val isHeadPhone: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHeadPhone", this.isHeadPhone)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): YsHeadsetEditPresetFragmentArgs {
      bundle.setClassLoader(YsHeadsetEditPresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // A Bundle without the key, such as an empty one, gives isHeadPhone = false rather than an
      // error.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return YsHeadsetEditPresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        YsHeadsetEditPresetFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        // A SavedStateHandle can hold null under a present key, and that case throws instead of
        // defaulting to false.
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return YsHeadsetEditPresetFragmentArgs(__isHeadPhone)
    }
  }
}
