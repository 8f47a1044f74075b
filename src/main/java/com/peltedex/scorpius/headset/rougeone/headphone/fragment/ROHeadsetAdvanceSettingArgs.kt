/*
 * Carries the arguments for the advanced settings screen: a required preset and an optional
 * isFromCustomPreset flag that defaults to false. toBundle and toSavedStateHandle write both
 * values under fixed keys, and fromBundle and fromSavedStateHandle read them back, so both sides
 * must use the same key strings. The preset is stored as Parcelable when its class implements
 * that, otherwise as Serializable, and any other type raises UnsupportedOperationException in
 * every direction. Reading rejects a missing or null preset with IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

data class ROHeadsetAdvanceSettingArgs(
  val activePresetData: RogueOneHeadsetPreset,
  val isFromCustomPreset: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the declared class, not the instance, at call time; Parcelable wins when a
    // class implements both.
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.putParcelable("activePresetData", this.activePresetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.putSerializable("activePresetData", this.activePresetData as Serializable)
    } else {
      throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
    return result
  }

  /**
   * Mirrors toBundle with the same two keys, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.set("activePresetData", this.activePresetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.set("activePresetData", this.activePresetData as Serializable)
    } else {
      throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromCustomPreset", this.isFromCustomPreset)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ROHeadsetAdvanceSettingArgs {
      // Sets the loader so that a Parcelable preset can be unparcelled with this app's classes.
      bundle.setClassLoader(ROHeadsetAdvanceSettingArgs::class.java.classLoader)
      val __activePresetData : RogueOneHeadsetPreset?
      if (bundle.containsKey("activePresetData")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          // Bundle.get returns whatever was stored under the key, so a value of another type fails
          // this cast with ClassCastException.
          __activePresetData = bundle.get("activePresetData") as RogueOneHeadsetPreset?
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached when the key exists but holds null, for example after putParcelable was called
        // with a null value.
        if (__activePresetData == null) {
          throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
      }
      val __isFromCustomPreset : Boolean
      if (bundle.containsKey("isFromCustomPreset")) {
        // getBoolean returns false if the stored value is not a Boolean.
        __isFromCustomPreset = bundle.getBoolean("isFromCustomPreset")
      } else {
        __isFromCustomPreset = false
      }
      return ROHeadsetAdvanceSettingArgs(__activePresetData, __isFromCustomPreset)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ROHeadsetAdvanceSettingArgs {
      val __activePresetData : RogueOneHeadsetPreset?
      if (savedStateHandle.contains("activePresetData")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          __activePresetData = savedStateHandle.get<RogueOneHeadsetPreset?>("activePresetData")
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__activePresetData == null) {
          throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, an explicit null stored for the flag is rejected here rather than
      // read as false.
      val __isFromCustomPreset : Boolean?
      if (savedStateHandle.contains("isFromCustomPreset")) {
        __isFromCustomPreset = savedStateHandle.get<Boolean?>("isFromCustomPreset")
        if (__isFromCustomPreset == null) {
          throw IllegalArgumentException("Argument \"isFromCustomPreset\" of type boolean does not support null values")
        }
      } else {
        // A missing key takes the declared default, so a handle holding only activePresetData
        // yields isFromCustomPreset = false.
        __isFromCustomPreset = false
      }
      return ROHeadsetAdvanceSettingArgs(__activePresetData, __isFromCustomPreset)
    }
  }
}
