/*
 * Holds a fragment's navigation arguments: a required preset name and a headphone flag that
 * defaults to false. The values convert to and from a Bundle or a SavedStateHandle under the same
 * keys, so whatever toBundle or toSavedStateHandle writes, the matching from method reads back.
 * Reading throws IllegalArgumentException when the name is missing or null.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class VossAddCustomPresetGraphFragmentArgs(
  public val presetName: String,
  public val isHeadPhone: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("presetName", this.presetName)
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    return result
  }


  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["presetName"] = this.presetName
    result["isHeadPhone"] = this.isHeadPhone
    return result
  }


  public companion object {
    @JvmStatic

    public fun fromBundle(bundle: Bundle): VossAddCustomPresetGraphFragmentArgs {
      // The class loader is set before any read so that values needing unparceling resolve with
      // this class's loader.
      bundle.setClassLoader(VossAddCustomPresetGraphFragmentArgs::class.java.getClassLoader())
      val __presetName : String?
      if (bundle.containsKey("presetName")) {
        __presetName = bundle.getString("presetName")
        if (__presetName == null) {
          throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
      }
      val __isHeadPhone : Boolean
      // A missing flag falls back to false; for example, a bundle holding only presetName = "Rock"
      // yields Args("Rock", false).
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return VossAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
    }

    @JvmStatic

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossAddCustomPresetGraphFragmentArgs {
      val __presetName : String?
      if (savedStateHandle.contains("presetName")) {
        __presetName = savedStateHandle["presetName"]
        if (__presetName == null) {
          throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the handle can hold a stored null Boolean, and that null is
      // rejected rather than defaulted; only a missing key gives false.
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return VossAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
    }
  }
}
