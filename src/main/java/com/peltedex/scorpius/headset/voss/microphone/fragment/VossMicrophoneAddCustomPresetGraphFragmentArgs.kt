/*
 * Carries the arguments for the custom preset graph screen, a required preset name and a headphone
 * flag that defaults to false, and converts them to and from a Bundle or a SavedStateHandle. The
 * writers store both values under the keys "presetName" and "isHeadPhone", and the matching
 * readers look up those same keys, so renaming a key on only one side breaks the round trip.
 * Reading throws IllegalArgumentException when the name is absent or null. A missing flag falls
 * back to false instead.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossMicrophoneAddCustomPresetGraphFragmentArgs(
  public val presetName: String,
  public val isHeadPhone: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("presetName", this.presetName)
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("presetName", this.presetName)
    result.set("isHeadPhone", this.isHeadPhone)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle:
        Bundle): VossMicrophoneAddCustomPresetGraphFragmentArgs {
      // The class loader is set before any value is read, so that values unpacked from the Bundle
      // resolve against this class's loader.
      bundle.setClassLoader(VossMicrophoneAddCustomPresetGraphFragmentArgs::class.java.classLoader)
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
      // Bundle.getBoolean returns a primitive, so a stored flag can never come back null here.
      // Only an absent key needs handling, and it gives false.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return VossMicrophoneAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossMicrophoneAddCustomPresetGraphFragmentArgs {
      val __presetName : String?
      if (savedStateHandle.contains("presetName")) {
        __presetName = savedStateHandle["presetName"]
        if (__presetName == null) {
          throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
      }
      // The type is nullable because a SavedStateHandle entry can hold null. Unlike the Bundle
      // reader, this path must reject a present null flag rather than silently default it.
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        // An explicit null under "isHeadPhone" throws. Only a key that is missing entirely yields
        // false.
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return VossMicrophoneAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
    }
  }
}
