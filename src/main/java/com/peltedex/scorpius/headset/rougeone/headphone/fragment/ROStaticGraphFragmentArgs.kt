/*
 * Carries a screen's two navigation arguments, a required preset and an isHeadPhone flag that
 * defaults to false, and converts them to and from a Bundle or a SavedStateHandle. Writers and
 * readers use the same string keys, "preset" and "isHeadPhone", so what toBundle writes fromBundle
 * reads back, and likewise for the handle pair. The preset is stored as Parcelable when its class
 * implements that interface, otherwise as Serializable. Any other type makes these methods throw
 * UnsupportedOperationException. Both readers reject a missing or null preset with
 * IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

data class ROStaticGraphFragmentArgs(
  val preset: RogueOneHeadsetPreset,
  val isHeadPhone: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isHeadPhone", this.isHeadPhone)
    // The test is on the class, not the instance, so every call takes the same branch; Parcelable
    // wins when the class implements both interfaces.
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

  /**
   * Uses the same keys and the same Parcelable-before-Serializable choice as toBundle, but writes
   * into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ROStaticGraphFragmentArgs {
      // The class loader is set before any read so the Bundle can load the preset's class when it
      // unparcels that value.
      bundle.classLoader = ROStaticGraphFragmentArgs::class.java.classLoader
      val __isHeadPhone : Boolean
      // An absent flag falls back to false, which matches the constructor default.
      if (bundle.containsKey("isHeadPhone")) {
        __isHeadPhone = bundle.getBoolean("isHeadPhone")
      } else {
        __isHeadPhone = false
      }
      val __preset : RogueOneHeadsetPreset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below
          // instead of failing here.
          __preset = bundle.get("preset") as RogueOneHeadsetPreset?
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Unlike isHeadPhone, preset has no fallback, so an absent key is an error.
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return ROStaticGraphFragmentArgs(__preset, __isHeadPhone)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ROStaticGraphFragmentArgs {
      val __isHeadPhone : Boolean?
      if (savedStateHandle.contains("isHeadPhone")) {
        // A SavedStateHandle can hold an explicit null under a key, so a present key does not
        // guarantee a Boolean; the check below rejects null.
        __isHeadPhone = savedStateHandle["isHeadPhone"]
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
          __preset = savedStateHandle["preset"]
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
      return ROStaticGraphFragmentArgs(__preset, __isHeadPhone)
    }
  }
}
