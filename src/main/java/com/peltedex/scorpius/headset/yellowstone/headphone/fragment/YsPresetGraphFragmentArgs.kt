/*
 * Converts the preset graph screen's arguments between a typed value and a Bundle or a
 * SavedStateHandle: a required preset and an isHeadPhone flag. Writers store isHeadPhone under its
 * own key, then store the preset as Parcelable or Serializable, whichever the runtime type check
 * finds first. Readers use the same two keys. A missing flag becomes false, while a missing or
 * null preset throws IllegalArgumentException. Because the flag is read first, a bad flag value in
 * a SavedStateHandle is reported before any preset error.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

data class YsPresetGraphFragmentArgs(
  val preset: YellowstoneHeadphonePreset,
  val isHeadPhone: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The flag is written even when it is false, so data produced by this class never relies on
    // the readers' fallback.
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHeadPhone", this.isHeadPhone)
    if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): YsPresetGraphFragmentArgs {
      bundle.setClassLoader(YsPresetGraphFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        // Callers may leave the key out and rely on the default, so absence means false rather
        // than an error.
        __isHeadPhone = false
      }
      val __preset : YellowstoneHeadphonePreset?
      if (bundle.containsKey("preset")) {
        // Both storage forms are read back the same way, so this test only rejects a preset type
        // that is neither.
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
            Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          __preset = bundle.get("preset") as YellowstoneHeadphonePreset?
        } else {
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return YsPresetGraphFragmentArgs(__preset, __isHeadPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YsPresetGraphFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // A SavedStateHandle can hold null under an existing key. The Bundle path's getBoolean
        // would turn that into false, but here it is rejected.
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      val __preset : YellowstoneHeadphonePreset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
            Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
          __preset = savedStateHandle.get<YellowstoneHeadphonePreset?>("preset")
        } else {
          throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      // The constructor takes the preset first, even though the flag was read before it.
      return YsPresetGraphFragmentArgs(__preset, __isHeadPhone)
    }
  }
}
