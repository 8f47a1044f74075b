/*
 * Holds the two navigation arguments for a destination, an edit flag and a HeadsetProfile, and
 * converts them to and from a Bundle and a SavedStateHandle. The writers store the values under
 * the keys "isEditExistingProfile" and "profile", and the readers look up those same keys. A key
 * renamed in one method but not in the others makes reading fail. The profile is stored as
 * Parcelable if its class implements it, else as Serializable; a class that implements neither
 * throws UnsupportedOperationException. The readers throw IllegalArgumentException when a key is
 * missing or the profile is null.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import java.io.Serializable

/**
 * Neither property has a default, so both readers reject input that lacks either key instead of
 * filling one in.
 */
data class HeadsetNameProfileFragmentArgs(
  val isEditExistingProfile: Boolean,
  val profile: HeadsetProfile
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
    // Parcelable is checked first, so a HeadsetProfile that implements both interfaces is always
    // stored as Parcelable; the cast below cannot fail because the check has just passed.
    if (Parcelable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
      result.putParcelable("profile", this.profile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
      result.putSerializable("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(HeadsetProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same type choice, so fromSavedStateHandle can read
   * back the handle it returns.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isEditExistingProfile", this.isEditExistingProfile)
    if (Parcelable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
      result.set("profile", this.profile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
      result.set("profile", this.profile as Serializable)
    } else {
      throw UnsupportedOperationException(HeadsetProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HeadsetNameProfileFragmentArgs {
      // Sets the class loader before any read so that a stored Parcelable can resolve the app's
      // HeadsetProfile class when it is unpacked.
      bundle.classLoader = HeadsetNameProfileFragmentArgs::class.java.classLoader
      val __isEditExistingProfile : Boolean
      if (bundle.containsKey("isEditExistingProfile")) {
        // getBoolean returns false for a missing key, so the containsKey check above is what turns
        // a missing flag into an error instead of a silent false.
        __isEditExistingProfile = bundle.getBoolean("isEditExistingProfile")
      } else {
        throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is missing and does not have an android:defaultValue")
      }
      val __profile : HeadsetProfile?
      if (bundle.containsKey("profile")) {
        if (Parcelable::class.java.isAssignableFrom(HeadsetProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
          // The cast throws ClassCastException if something other than a HeadsetProfile was stored
          // under "profile".
          __profile = bundle.get("profile") as HeadsetProfile?
        } else {
          throw UnsupportedOperationException(HeadsetProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, so containsKey alone does not ensure a usable
        // profile.
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      return HeadsetNameProfileFragmentArgs(__isEditExistingProfile, __profile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        HeadsetNameProfileFragmentArgs {
      val __isEditExistingProfile : Boolean?
      if (savedStateHandle.contains("isEditExistingProfile")) {
        // Unlike getBoolean, a lookup in the handle yields null for a stored null, so that case
        // needs its own check.
        __isEditExistingProfile = savedStateHandle["isEditExistingProfile"]
        if (__isEditExistingProfile == null) {
          throw IllegalArgumentException("Argument \"isEditExistingProfile\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is missing and does not have an android:defaultValue")
      }
      val __profile : HeadsetProfile?
      if (savedStateHandle.contains("profile")) {
        if (Parcelable::class.java.isAssignableFrom(HeadsetProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
          __profile = savedStateHandle["profile"]
        } else {
          throw UnsupportedOperationException(HeadsetProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__profile == null) {
          throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
      }
      // After the two null checks, both locals are smart-cast to non-null types for the
      // constructor.
      return HeadsetNameProfileFragmentArgs(__isEditExistingProfile, __profile)
    }
  }
}
