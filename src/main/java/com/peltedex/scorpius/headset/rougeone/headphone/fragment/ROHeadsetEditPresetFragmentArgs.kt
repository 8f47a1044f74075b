/*
 * Holds the edit-preset screen's single isHeadPhone argument and converts it to and from a Bundle
 * or a SavedStateHandle. In both directions it uses the key "isHeadPhone", and a missing key reads
 * as false.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ROHeadsetEditPresetFragmentArgs(
  public val isHeadPhone: Boolean = false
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
    public fun fromBundle(bundle: Bundle): ROHeadsetEditPresetFragmentArgs {
      bundle.setClassLoader(ROHeadsetEditPresetFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // An absent key falls back to false, matching the constructor default.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetEditPresetFragmentArgs(__isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ROHeadsetEditPresetFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // A key that is present but mapped to null is rejected with an exception, unlike an absent
        // key, which quietly becomes false.
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      return ROHeadsetEditPresetFragmentArgs(__isHeadPhone)
    }
  }
}
