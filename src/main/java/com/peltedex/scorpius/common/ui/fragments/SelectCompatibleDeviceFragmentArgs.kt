/*
 * Carries the single required directedFrom string for the device-selection screen. It converts
 * that value to and from a Bundle or a SavedStateHandle under the key "directedFrom", so it
 * round-trips through either container.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectCompatibleDeviceFragmentArgs(
  val directedFrom: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("directedFrom", this.directedFrom)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("directedFrom", this.directedFrom)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectCompatibleDeviceFragmentArgs {
      // Setting the class loader before reading lets the bundle unparcel its contents with this
      // app's classes.
      bundle.classLoader = SelectCompatibleDeviceFragmentArgs::class.java.classLoader
      val __directedFrom : String?
      if (bundle.containsKey("directedFrom")) {
        __directedFrom = bundle.getString("directedFrom")
        if (__directedFrom == null) {
          throw IllegalArgumentException("Argument \"directedFrom\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"directedFrom\" is missing and does not have an android:defaultValue")
      }
      return SelectCompatibleDeviceFragmentArgs(__directedFrom)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCompatibleDeviceFragmentArgs {
      // Applies the same missing-or-null checks as fromBundle, reading through the handle instead
      // of a Bundle.
      val __directedFrom : String?
      if (savedStateHandle.contains("directedFrom")) {
        __directedFrom = savedStateHandle["directedFrom"]
        if (__directedFrom == null) {
          throw IllegalArgumentException("Argument \"directedFrom\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"directedFrom\" is missing and does not have an android:defaultValue")
      }
      return SelectCompatibleDeviceFragmentArgs(__directedFrom)
    }
  }
}
