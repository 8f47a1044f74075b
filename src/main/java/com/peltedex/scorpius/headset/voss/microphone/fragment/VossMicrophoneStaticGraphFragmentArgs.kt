/*
 * Mirrors VossMicrophonePresetGraphFragmentArgs key for key, for the static graph screen. It holds
 * a required VossMicrophonePreset and an isHeadPhone flag that defaults to false, and writes or
 * reads them through a Bundle or a SavedStateHandle. The preset is stored as Parcelable if its
 * type implements that interface, otherwise as Serializable, otherwise an
 * UnsupportedOperationException is thrown. The readers default a missing flag to false. A missing
 * or null preset fails with IllegalArgumentException, so every instance they return holds a
 * preset.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The flag default here is duplicated in both readers, so a change to one must be copied to the
 * others.
 */
data class VossMicrophoneStaticGraphFragmentArgs(
  public val preset: VossMicrophonePreset,
  public val isHeadPhone: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    // The class of VossMicrophonePreset decides the branch, not the instance, so every call stores
    // the preset the same way.
    if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      // This is reached only if the preset type implements neither interface, and then no Bundle
      // is returned at all.
      throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These keys are the ones fromSavedStateHandle expects, so renaming one breaks the round trip.
    result.set("isHeadPhone", this.isHeadPhone)
    if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VossMicrophoneStaticGraphFragmentArgs {
      // The class loader is set before any read so that get can rebuild the app's preset class
      // from the parcel.
      bundle.setClassLoader(VossMicrophoneStaticGraphFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // getBoolean runs only when the key exists, and otherwise the value falls back to the
      // constructor default of false.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      // The missing-key error comes before the type check, so its message takes priority for an
      // absent preset.
      if (!bundle.containsKey("preset")) {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) &&
          !Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
        throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The nullable cast lets a stored null reach the explicit check below. A stored value of an
      // unrelated type throws ClassCastException instead.
      val __preset = bundle.get("preset") as VossMicrophonePreset?
      if (__preset == null) {
        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
      }
      return VossMicrophoneStaticGraphFragmentArgs(__preset, __isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossMicrophoneStaticGraphFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // A key that is present but explicitly null throws here, while an absent key quietly means
        // false.
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      if (!savedStateHandle.contains("preset")) {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) &&
          !Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
        throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The result is checked for null right after the cast, because the constructor requires a
      // non-null preset.
      val __preset = savedStateHandle["preset"] as VossMicrophonePreset?
      if (__preset == null) {
        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
      }
      return VossMicrophoneStaticGraphFragmentArgs(__preset, __isHeadPhone)
    }
  }
}
