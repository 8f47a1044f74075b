/*
 * Wraps one required String argument, "deviceName", for a navigation destination and converts it
 * to and from a Bundle or SavedStateHandle under that key. Both readers throw
 * IllegalArgumentException if the key is missing or maps to null, so any constructed instance
 * holds a non-null name. An empty string still passes.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NameDeviceFragmentArgs(
  val deviceName: String
) : NavArgs {
  /**
   * The key written here must equal the key that fromBundle reads, so a round trip yields an equal
   * instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deviceName", this.deviceName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deviceName", this.deviceName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NameDeviceFragmentArgs {
      bundle.setClassLoader(NameDeviceFragmentArgs::class.java.classLoader)
      val __deviceName : String?
      if (bundle.containsKey("deviceName")) {
        // Bundle.getString returns null when the stored value is not a String, so a wrong type
        // also ends in the null check below.
        __deviceName = bundle.getString("deviceName")
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      if (__deviceName == null) {
        throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value.")
      }
      return NameDeviceFragmentArgs(__deviceName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameDeviceFragmentArgs {
      val __deviceName : String?
      if (savedStateHandle.contains("deviceName")) {
        // The indexed get is an unchecked cast, so a non-String value stored under this key throws
        // ClassCastException at assignment rather than reaching the null check.
        __deviceName = savedStateHandle["deviceName"]
      } else {
        throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
      }
      if (__deviceName == null) {
        throw IllegalArgumentException("Argument \"deviceName\" is marked as non-null but was passed a null value")
      }
      return NameDeviceFragmentArgs(__deviceName)
    }
  }
}
