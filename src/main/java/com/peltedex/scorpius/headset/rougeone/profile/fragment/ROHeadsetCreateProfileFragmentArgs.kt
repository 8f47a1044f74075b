/*
 * Holds the two arguments for the profile-creation screen, an edit flag and a profile, and
 * converts them to and from a Bundle or a SavedStateHandle. The write methods and the read methods
 * use the same two keys, "isEditExistingProfile" and "profile", so whatever toBundle writes,
 * fromBundle reads back, and likewise for the handle pair. The profile is stored as Parcelable
 * when RogueOneProfiles implements it, otherwise as Serializable, and otherwise an
 * UnsupportedOperationException is thrown. Both read methods throw IllegalArgumentException when
 * either key is absent or when the profile is null.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import java.io.Serializable

data class ROHeadsetCreateProfileFragmentArgs(
    val isEditExistingProfile: Boolean,
    val profile: RogueOneProfiles
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // Parcelable is tested before Serializable, so a class implementing both is always written
        // as Parcelable; the test looks at the declared class, not at the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            // Reached only when RogueOneProfiles implements neither interface, so every call fails
            // the same way for that class.
            throw UnsupportedOperationException(RogueOneProfiles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle takes any value through set, so the boolean is stored as is, without a
        // typed put.
        result.set("isEditExistingProfile", this.isEditExistingProfile)
        if (Parcelable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
            result.set("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
            result.set("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(RogueOneProfiles::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ROHeadsetCreateProfileFragmentArgs {
            // Setting the class loader to this app's loader lets the bundle rebuild the
            // RogueOneProfiles object when it reads the stored profile back.
            bundle.setClassLoader(ROHeadsetCreateProfileFragmentArgs::class.java.classLoader)
            val __isEditExistingProfile : Boolean
            // The containsKey check is needed because getBoolean returns false for an absent key;
            // without it, a missing flag would read as "create new" instead of failing.
            if (bundle.containsKey("isEditExistingProfile")) {
                __isEditExistingProfile = bundle.getBoolean("isEditExistingProfile")
            } else {
                throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is missing and does not have an android:defaultValue")
            }
            val __profile : RogueOneProfiles?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(RogueOneProfiles::class.java) ||
                        Serializable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
                    // get returns the profile whether it was stored as Parcelable or Serializable,
                    // so one cast covers both write paths.
                    __profile = bundle.get("profile") as RogueOneProfiles?
                } else {
                    throw UnsupportedOperationException(RogueOneProfiles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from the
                // missing-key case below.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return ROHeadsetCreateProfileFragmentArgs(__isEditExistingProfile, __profile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ROHeadsetCreateProfileFragmentArgs {
            // Declared nullable because reading from the handle can yield null; unlike the Bundle
            // path, a stored null flag is rejected rather than turned into false.
            val __isEditExistingProfile : Boolean?
            if (savedStateHandle.contains("isEditExistingProfile")) {
                __isEditExistingProfile = savedStateHandle["isEditExistingProfile"]
                if (__isEditExistingProfile == null) {
                    throw IllegalArgumentException("Argument \"isEditExistingProfile\" of type " +
                            "boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is " +
                        "missing and does not have an android:defaultValue")
            }
            val __profile : RogueOneProfiles?
            if (savedStateHandle.contains("profile")) {
                if (Parcelable::class.java.isAssignableFrom(RogueOneProfiles::class.java) ||
                        Serializable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
                    __profile = savedStateHandle["profile"]
                } else {
                    throw UnsupportedOperationException(RogueOneProfiles::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but " +
                            "was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // Both values have passed their null checks, so they are passed to the non-null
            // constructor parameters.
            return ROHeadsetCreateProfileFragmentArgs(__isEditExistingProfile, __profile)
        }
    }
}
