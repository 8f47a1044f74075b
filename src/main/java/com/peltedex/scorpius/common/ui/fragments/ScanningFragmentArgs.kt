/*
 * Holds the two arguments of the scanning screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "scanMode" and "isFromHomeMenu". When a key is missing, reading
 * falls back to "MODE_SCAN_FIRST" or false. When a key is present but holds null, an
 * IllegalArgumentException is thrown. The Directions classes write these same keys.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ScanningFragmentArgs(
  val scanMode: String = "MODE_SCAN_FIRST",
  val isFromHomeMenu: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("scanMode", this.scanMode)
    result.putBoolean("isFromHomeMenu", this.isFromHomeMenu)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("scanMode", this.scanMode)
    result.set("isFromHomeMenu", this.isFromHomeMenu)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScanningFragmentArgs {
      bundle.classLoader = ScanningFragmentArgs::class.java.classLoader
      val __scanMode : String?
      if (bundle.containsKey("scanMode")) {
        __scanMode = bundle.getString("scanMode")
        // A present-but-null value is treated differently from an absent one.
        // putString("scanMode", null) throws here, while leaving the key out yields
        // "MODE_SCAN_FIRST".
        if (__scanMode == null) {
          throw IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __scanMode = "MODE_SCAN_FIRST"
      }
      val __isFromHomeMenu : Boolean
      if (bundle.containsKey("isFromHomeMenu")) {
        // Bundle.getBoolean cannot return null; if the key holds a value of another type, it
        // returns false.
        __isFromHomeMenu = bundle.getBoolean("isFromHomeMenu")
      } else {
        __isFromHomeMenu = false
      }
      return ScanningFragmentArgs(__scanMode, __isFromHomeMenu)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScanningFragmentArgs {
      val __scanMode : String?
      if (savedStateHandle.contains("scanMode")) {
        __scanMode = savedStateHandle["scanMode"]
        if (__scanMode == null) {
          throw IllegalArgumentException("Argument \"scanMode\" is marked as non-null but was passed a null value")
        }
      } else {
        __scanMode = "MODE_SCAN_FIRST"
      }
      // This is nullable, unlike the Bundle path, because the handle stores boxed values. A stored
      // null Boolean is therefore possible, and it is rejected rather than defaulted.
      val __isFromHomeMenu : Boolean?
      if (savedStateHandle.contains("isFromHomeMenu")) {
        __isFromHomeMenu = savedStateHandle["isFromHomeMenu"]
        if (__isFromHomeMenu == null) {
          throw IllegalArgumentException("Argument \"isFromHomeMenu\" of type boolean does not support null values")
        }
      } else {
        __isFromHomeMenu = false
      }
      return ScanningFragmentArgs(__scanMode, __isFromHomeMenu)
    }
  }
}
