/*
 * Holds the single boolean argument isHeadPhone, false by default, for navigation to the add
 * preset screen, stored under the key "isHeadPhone". It converts to and from a Bundle or a
 * SavedStateHandle, and reading either one falls back to false when the key is missing.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ROHeadsetAddPresetFragmentArgs(
  val isHeadPhone: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHeadPhone", this.isHeadPhone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ROHeadsetAddPresetFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ROHeadsetAddPresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetAddPresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ROHeadsetAddPresetFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        // A present key with a null value is an error, while a missing key falls back to false.
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetAddPresetFragmentArgs(__isHeadPhone)
    }
  }
}
