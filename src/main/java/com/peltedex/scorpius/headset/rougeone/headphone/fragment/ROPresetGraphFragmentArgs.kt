/*
 * Converts the arguments of the preset graph screen to and from a Bundle or a SavedStateHandle.
 * These are a required preset under "preset" and an optional isHeadPhone flag. Writing puts the
 * flag first and then the preset, which goes in as a Parcelable or a Serializable according to a
 * run-time interface check, or throws UnsupportedOperationException. Reading treats an absent flag
 * as false, which matches the constructor default. The preset must be present and non-null, or
 * IllegalArgumentException is thrown.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ROPresetGraphFragmentArgs(
  public val preset: RogueOneHeadsetPreset,
  public val isHeadPhone: Boolean = false,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The flag goes in before the preset check. If that check throws, the partly filled Bundle is
    // never returned.
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isHeadPhone", this.isHeadPhone)
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ROPresetGraphFragmentArgs {
      bundle.classLoader = ROPresetGraphFragmentArgs::class.java.classLoader
      val __isHeadPhone : Boolean
      if (bundle.containsKey("isHeadPhone")) {
        // getBoolean returns the stored primitive. Because the key was checked first, false here
        // means the caller stored false, not that the key was missing.
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        // An absent flag falls back to false. For example, a Bundle that holds only "preset" gives
        // isHeadPhone = false.
        __isHeadPhone = false
      }
      val __preset : RogueOneHeadsetPreset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          // The cast lets a stored null through, so it is checked on the next test, and a value of
          // another type fails with ClassCastException.
          __preset = bundle.get("preset") as RogueOneHeadsetPreset?
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      // Arguments are read flag-first but passed in constructor order, preset first.
      return ROPresetGraphFragmentArgs(__preset, __isHeadPhone)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ROPresetGraphFragmentArgs {
      // Nullable because a SavedStateHandle, unlike Bundle.getBoolean, can hand back a null that
      // was stored explicitly under the key.
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        __isHeadPhone = savedStateHandle["isHeadPhone"]
        // A key that is present but null is an error, not a fall back to false. Only a missing key
        // takes the default.
        if (__isHeadPhone == null) {
          throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
        }
      } else {
        __isHeadPhone = false
      }
      val __preset : RogueOneHeadsetPreset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          // The typed get carries no default; a null stored under the key comes back as null and
          // is rejected below.
          __preset = savedStateHandle.get<RogueOneHeadsetPreset?>("preset")
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      // Same result shape as fromBundle, so a round trip through either container gives back equal
      // args under data-class equality.
      return ROPresetGraphFragmentArgs(__preset, __isHeadPhone)
    }
  }
}
