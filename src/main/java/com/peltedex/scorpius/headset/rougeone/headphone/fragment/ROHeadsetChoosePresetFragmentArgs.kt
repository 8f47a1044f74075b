/*
 * Carries the single isHeadPhone flag for the preset chooser screen, defaulting to false, and
 * converts it to and from a Bundle or a SavedStateHandle under the key isHeadPhone.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ROHeadsetChoosePresetFragmentArgs(
  val isHeadPhone: Boolean = false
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
    public fun fromBundle(bundle: Bundle): ROHeadsetChoosePresetFragmentArgs {
      bundle.setClassLoader(ROHeadsetChoosePresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // An absent key gives false, and getBoolean also yields false if the key holds a non-Boolean
      // value.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetChoosePresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ROHeadsetChoosePresetFragmentArgs {
      // Read as nullable because the handle may store an explicit null, which is rejected below
      // instead of being treated as false; only a missing key falls back to false.
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle.get<Boolean?>("isHeadPhone")
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetChoosePresetFragmentArgs(__isHeadPhone)
    }
  }
}
