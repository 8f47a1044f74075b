/*
 * Carries the navigation arguments for the preset graph screen and converts them to and from a
 * Bundle or a SavedStateHandle. The arguments are a required VossMicrophonePreset and an
 * isHeadPhone flag that defaults to false. Both writers store the flag under "isHeadPhone" and the
 * preset under "preset", storing the preset as Parcelable or Serializable depending on which
 * interface VossMicrophonePreset implements. Both readers reverse this. A missing flag becomes
 * false. A missing or null preset throws IllegalArgumentException, and a preset type that
 * implements neither interface throws UnsupportedOperationException.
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
 * The false default for isHeadPhone is repeated in both readers when its key is absent, so the
 * three must change together.
 */
data class VossMicrophonePresetGraphFragmentArgs(
  public val preset: VossMicrophonePreset,
  public val isHeadPhone: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    // The test is on the declared class, not on the runtime object, so every preset takes the same
    // branch, and Parcelable wins if the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      // This throws before anything is returned, so a caller never receives a Bundle that has the
      // flag but no preset.
      throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // These key names must match the ones fromSavedStateHandle reads, or a round trip loses the
    // values.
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
    public fun fromBundle(bundle: Bundle): VossMicrophonePresetGraphFragmentArgs {
      // Using this class's loader lets the Bundle unparcel the app's own preset class when get is
      // called below.
      bundle.setClassLoader(VossMicrophonePresetGraphFragmentArgs::class.java.classLoader)
      val __isHeadPhone : Boolean
      // An absent key falls back to false, which matches the constructor default.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      // Presence is checked before the type check, so an absent preset reports a missing argument
      // even when the type is unsupported.
      if (!bundle.containsKey("preset")) {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) &&
          !Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
        throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast is nullable so that a stored null reaches the explicit check below. A value of
      // another type would throw ClassCastException here.
      val __preset = bundle.get("preset") as VossMicrophonePreset?
      if (__preset == null) {
        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
      }
      return VossMicrophonePresetGraphFragmentArgs(__preset, __isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VossMicrophonePresetGraphFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // Unlike the Bundle path, a key that is present but holds null is rejected instead of
        // becoming false.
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
      // The handle returns the stored object as is, and the nullable cast leaves null handling to
      // the next check.
      val __preset = savedStateHandle["preset"] as VossMicrophonePreset?
      if (__preset == null) {
        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
      }
      return VossMicrophonePresetGraphFragmentArgs(__preset, __isHeadPhone)
    }
  }
}
