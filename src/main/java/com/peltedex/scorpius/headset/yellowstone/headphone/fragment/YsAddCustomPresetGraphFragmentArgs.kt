/*
 * Holds the navigation arguments of the add custom preset graph screen: a required preset name and
 * an isHeadPhone flag that defaults to false. The same two keys are written to and read back from
 * either a Bundle or a SavedStateHandle, so each from function reverses the matching to function.
 * Reading fails with IllegalArgumentException when presetName is absent or null, while a missing
 * isHeadPhone falls back to false.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * YsAddCustomPresetGraphFragmentArgs
 */
public data class YsAddCustomPresetGraphFragmentArgs(
    public val presetName: String,
    public val isHeadPhone: Boolean = false
) : NavArgs {
    /**
     * Writes both fields under the keys fromBundle reads, so presetName "Rock" with isHeadPhone
     * true round-trips unchanged.
     */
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
        public fun fromBundle(bundle: Bundle): YsAddCustomPresetGraphFragmentArgs {
          // Gives the bundle this class's loader to use when it unparcels its contents.
          bundle.setClassLoader(YsAddCustomPresetGraphFragmentArgs::class.java.classLoader)
    val __presetName : String?
          if (bundle.containsKey("presetName")) {
            __presetName = bundle.getString("presetName")
            // A key that is present but holds null is rejected separately from a missing key.
            if (__presetName == null) {
              throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value.")
            }
          } else {
            throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
          }
    val __isHeadPhone : Boolean
          if (bundle.containsKey("isHeadPhone")) {
            __isHeadPhone = bundle.getBoolean("isHeadPhone")
          } else {
            __isHeadPhone = false
          }
          return YsAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            YsAddCustomPresetGraphFragmentArgs {
    val __presetName : String?
          if (savedStateHandle.contains("presetName")) {
            __presetName = savedStateHandle["presetName"]
            if (__presetName == null) {
              throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
            }
          } else {
            throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
          }
    // Nullable because the handle can hold an explicit null under this key, which is rejected
    // below rather than read as false.
    val __isHeadPhone : Boolean?
          if (savedStateHandle.contains("isHeadPhone")) {
            __isHeadPhone = savedStateHandle["isHeadPhone"]
            if (__isHeadPhone == null) {
              throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
            }
          } else {
            __isHeadPhone = false
          }
          return YsAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
        }
    }
}
