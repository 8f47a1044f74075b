/*
 * Holds the single optional headphone flag for the add-preset screen and moves it to and from a
 * Bundle or a SavedStateHandle under the key "isHeadPhone". Both readers treat a missing key as
 * false, so passing no arguments at all is valid.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossMicrophoneAddPresetFragmentArgs(
  public val isHeadPhone: Boolean = false,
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
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle):
        VossMicrophoneAddPresetFragmentArgs {
      bundle.setClassLoader(VossMicrophoneAddPresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // No null check is needed on this path, since getBoolean cannot return null.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return VossMicrophoneAddPresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle:
        SavedStateHandle): VossMicrophoneAddPresetFragmentArgs {
      // The type is nullable because a SavedStateHandle entry may be null. A present but null
      // value throws instead of becoming false.
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return VossMicrophoneAddPresetFragmentArgs(__isHeadPhone)
    }
  }
}
