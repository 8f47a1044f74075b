/*
 * Converts the single isHeadPhone navigation flag between a typed value and either a Bundle or a
 * SavedStateHandle, falling back to false whenever the key is absent. toBundle and
 * toSavedStateHandle write under the key "isHeadPhone", and both companion readers look up that
 * same key, so the string must stay identical in all four places.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossHeadsetMicrophoneChoosePresetFragmentArgs(
  val isHeadPhone: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHeadPhone", this.isHeadPhone)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): VossHeadsetMicrophoneChoosePresetFragmentArgs {
      bundle.setClassLoader(VossHeadsetMicrophoneChoosePresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return VossHeadsetMicrophoneChoosePresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossHeadsetMicrophoneChoosePresetFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // A key that is present but holds null is rejected, whereas a missing key falls back to
        // false.
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return VossHeadsetMicrophoneChoosePresetFragmentArgs(__isHeadPhone)
    }
  }
}
