/*
 * Passes the one required preset argument of a navigation destination between a typed object, a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write the preset under the key
 * "preset", and fromBundle and fromSavedStateHandle read that same key back, so the string must
 * match on both sides. Each path checks at run time whether RogueOneHeadsetPreset implements
 * Parcelable or Serializable and stores or reads it on that basis; if it implements neither, the
 * method throws UnsupportedOperationException. The property is non-null, so a missing key or a
 * stored null is rejected with IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ROHeadsetEditPresetNameFragmentArgs(
  public val preset: RogueOneHeadsetPreset,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a preset type that implements both is stored as
    // a Parcelable.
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
    // Uses the same Parcelable-first order as toBundle, so both containers hold the preset the
    // same way.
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
    public fun fromBundle(bundle: Bundle): ROHeadsetEditPresetNameFragmentArgs {
      // Points the bundle at this class's loader before any read, so that unparcelling the preset
      // can resolve the RogueOneHeadsetPreset class.
      bundle.classLoader = ROHeadsetEditPresetNameFragmentArgs::class.java.classLoader
      val __preset : RogueOneHeadsetPreset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          // Reads the value untyped and casts it: a stored value of another type fails here with
          // ClassCastException, while a stored null passes the cast and is caught below.
          __preset = bundle.get("preset") as RogueOneHeadsetPreset?
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Having the key is not enough; for example, a Bundle with "preset" mapped to null still
        // throws.
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      // The preset has no default value, so every path that reaches this line has found a non-null
      // preset.
      return ROHeadsetEditPresetNameFragmentArgs(__preset)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ROHeadsetEditPresetNameFragmentArgs {
      val __preset : RogueOneHeadsetPreset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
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
      return ROHeadsetEditPresetNameFragmentArgs(__preset)
    }
  }
}
