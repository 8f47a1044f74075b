/*
 * Carries one required preset name to the custom-preset screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "presetName". Both reading factories throw
 * IllegalArgumentException when the key is missing or holds null, so every constructed instance
 * has a non-null name.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RORoutingAddCustomPresetFragmentArgs(
  val presetName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("presetName", this.presetName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("presetName", this.presetName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RORoutingAddCustomPresetFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = RORoutingAddCustomPresetFragmentArgs::class.java.classLoader
      val __presetName : String?
      if (bundle.containsKey("presetName")) {
        __presetName = bundle.getString("presetName")
        if (__presetName == null) {
          throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
      }
      return RORoutingAddCustomPresetFragmentArgs(__presetName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RORoutingAddCustomPresetFragmentArgs {
      val __presetName : String?
      if (savedStateHandle.contains("presetName")) {
        __presetName = savedStateHandle["presetName"]
        if (__presetName == null) {
          throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
      }
      return RORoutingAddCustomPresetFragmentArgs(__presetName)
    }
  }
}
