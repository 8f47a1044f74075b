/*
 * Carries the one required preset argument for the preset-name editing screen, storing and reading
 * it under the key "preset" in a Bundle or a SavedStateHandle. Writers check the profile class at
 * run time to choose Parcelable or Serializable storage. Readers require the key to be present and
 * reject a stored null, so a built instance always holds a preset.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import java.io.Serializable

data class HeadsetEditPresetNameFragmentArgs(
  val preset: HeadsetEQProfile
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a profile class implementing both is stored with
   * putParcelable. A class implementing neither throws instead of returning an empty Bundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
      result.putParcelable("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
      result.putSerializable("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(HeadsetEQProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type checks and key as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
      result.set("preset", this.preset as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
      result.set("preset", this.preset as Serializable)
    } else {
      throw UnsupportedOperationException(HeadsetEQProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * The class loader is set first so the stored profile can be unmarshalled into this app's
     * class. A missing key and a stored null each end in IllegalArgumentException rather than a
     * null preset.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetEditPresetNameFragmentArgs {
      bundle.setClassLoader(HeadsetEditPresetNameFragmentArgs::class.java.classLoader)
      val __preset : HeadsetEQProfile?
      if (bundle.containsKey("preset")) {
        if (Parcelable::class.java.isAssignableFrom(HeadsetEQProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
          // The nullable cast lets a stored null through, so the explicit check below can report
          // it.
          __preset = bundle.get("preset") as HeadsetEQProfile?
        } else {
          throw UnsupportedOperationException(HeadsetEQProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return HeadsetEditPresetNameFragmentArgs(__preset)
    }

    /**
     * Applies the same presence and null rules as fromBundle, reading through a typed get.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HeadsetEditPresetNameFragmentArgs {
      val __preset : HeadsetEQProfile?
      if (savedStateHandle.contains("preset")) {
        if (Parcelable::class.java.isAssignableFrom(HeadsetEQProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(HeadsetEQProfile::class.java)) {
          __preset = savedStateHandle.get<HeadsetEQProfile?>("preset")
        } else {
          throw UnsupportedOperationException(HeadsetEQProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__preset == null) {
          throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
      }
      return HeadsetEditPresetNameFragmentArgs(__preset)
    }
  }
}
