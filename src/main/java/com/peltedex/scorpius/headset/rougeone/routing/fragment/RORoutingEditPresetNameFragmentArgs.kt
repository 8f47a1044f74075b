/*
 * Carries one required preset argument for a navigation destination to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the key "preset", and
 * fromBundle and fromSavedStateHandle read that same key back, so writers and readers must agree
 * on it. Each method checks the preset's class at runtime and uses Parcelable first, then
 * Serializable, and throws UnsupportedOperationException if the class is neither. Reading throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package com.peltedex.scorpius.headset.rougeone.routing.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset
import java.io.Serializable

data class RORoutingEditPresetNameFragmentArgs(
  val preset: RogueOneHeadsetRoutingPreset
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a preset class that implements both interfaces is always
    // stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      // The test looks at the class, not at this instance, so every preset fails here in the same
      // way if its class implements neither interface.
      throw UnsupportedOperationException(RogueOneHeadsetRoutingPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(RogueOneHeadsetRoutingPreset::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RORoutingEditPresetNameFragmentArgs {
      // The class loader is set before reading, so the bundle can unmarshal the app's own preset
      // class.
      bundle.setClassLoader(RORoutingEditPresetNameFragmentArgs::class.java.classLoader)
      val __preset : RogueOneHeadsetRoutingPreset?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
          // The cast is nullable, so a stored null reaches the explicit check below instead of
          // failing here. A value of some other type would throw ClassCastException.
          __preset = bundle.get("preset") as RogueOneHeadsetRoutingPreset?
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetRoutingPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, so containsKey alone does not prove that the
        // argument is usable.
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so a missing key is always an error.
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return RORoutingEditPresetNameFragmentArgs(__preset)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, with the same key, type test and errors. It has
     * no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RORoutingEditPresetNameFragmentArgs {
      val __preset : RogueOneHeadsetRoutingPreset?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(RogueOneHeadsetRoutingPreset::class.java)) {
          __preset = savedStateHandle.get<RogueOneHeadsetRoutingPreset?>("preset")
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetRoutingPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return RORoutingEditPresetNameFragmentArgs(__preset)
    }
  }
}
