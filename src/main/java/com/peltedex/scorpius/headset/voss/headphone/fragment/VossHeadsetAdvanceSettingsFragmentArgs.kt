/*
 * Holds the arguments for the advanced settings screen: a required preset and an optional flag
 * that defaults to false. toBundle and toSavedStateHandle write both values under fixed keys, and
 * fromBundle and fromSavedStateHandle read them back, so the key strings must stay identical
 * across all four. The preset is stored as Parcelable if its class implements it, otherwise as
 * Serializable, otherwise an UnsupportedOperationException is thrown. The readers reject a missing
 * or null preset with IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

import java.io.Serializable

data class VossHeadsetAdvanceSettingsFragmentArgs(
  public val activePresetData: VossHeadsetPreset,
  public val isFromCustomPreset: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, so the same branch is taken on every call; Parcelable
    // is chosen if the preset implements both.
    if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
      result.putParcelable("activePresetData", this.activePresetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
      result.putSerializable("activePresetData", this.activePresetData as Serializable)
    } else {
      throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and storage choice, for use with a SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
      result.set("activePresetData", this.activePresetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
      result.set("activePresetData", this.activePresetData as Serializable)
    } else {
      throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromCustomPreset", this.isFromCustomPreset)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VossHeadsetAdvanceSettingsFragmentArgs {
      // Sets the class loader so the stored preset can be unmarshalled into this app's class.
      bundle.setClassLoader(VossHeadsetAdvanceSettingsFragmentArgs::class.java.classLoader)
      val __activePresetData : VossHeadsetPreset?
      if (bundle.containsKey("activePresetData")) {
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          // get returns whatever was stored under the key, and the nullable cast lets a stored
          // null reach the check below instead of failing here.
          __activePresetData = bundle.get("activePresetData") as VossHeadsetPreset?
        } else {
          throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__activePresetData == null) {
          throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing preset fails here because it has no default, while the flag below is optional.
        throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
      }
      val __isFromCustomPreset : Boolean
      // An absent flag falls back to false, and getBoolean would also return false, so a bundle
      // holding only the preset yields isFromCustomPreset = false either way.
      if (bundle.containsKey("isFromCustomPreset")) {
        __isFromCustomPreset = bundle.getBoolean("isFromCustomPreset")
      } else {
        __isFromCustomPreset = false
      }
      return VossHeadsetAdvanceSettingsFragmentArgs(__activePresetData, __isFromCustomPreset)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossHeadsetAdvanceSettingsFragmentArgs {
      val __activePresetData : VossHeadsetPreset?
      if (savedStateHandle.contains("activePresetData")) {
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
          __activePresetData = savedStateHandle.get<VossHeadsetPreset?>("activePresetData")
        } else {
          throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__activePresetData == null) {
          throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, a handle can hold an explicit null under this key, and that null
      // is rejected rather than treated as false.
      val __isFromCustomPreset : Boolean?
      if (savedStateHandle.contains("isFromCustomPreset")) {
        __isFromCustomPreset = savedStateHandle["isFromCustomPreset"]
        if (__isFromCustomPreset == null) {
          throw IllegalArgumentException("Argument \"isFromCustomPreset\" of type boolean does not support null values")
        }
      } else {
        __isFromCustomPreset = false
      }
      return VossHeadsetAdvanceSettingsFragmentArgs(__activePresetData, __isFromCustomPreset)
    }
  }
}
