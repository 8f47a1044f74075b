/*
 * Carries the two navigation arguments for the profile-creation screen, an edit flag and a
 * VossProfiles value, and converts them to and from a Bundle or a SavedStateHandle. Writers and
 * readers use the same two keys, "isEditExistingProfile" and "profile", so toBundle pairs with
 * fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. The profile is stored as
 * Parcelable when its class implements that interface and as Serializable otherwise. If it
 * implements neither, each path throws UnsupportedOperationException. Both readers require both
 * keys and reject a null profile with IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossProfiles
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class VossHeadsetCreateProfileFragmentArgs(
    val isEditExistingProfile: Boolean,
    val profile: VossProfiles
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. The check inspects the class, not the instance, so it makes the same choice
        // for every profile.
        if (Parcelable::class.java.isAssignableFrom(VossProfiles::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossProfiles::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(
                VossProfiles::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same keys and the same type choice as toBundle, but fills a SavedStateHandle
     * instead, which fromSavedStateHandle reads.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isEditExistingProfile", this.isEditExistingProfile)
        if (Parcelable::class.java.isAssignableFrom(VossProfiles::class.java)) {
            result.set("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossProfiles::class.java)) {
            result.set("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(
                VossProfiles::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossHeadsetCreateProfileFragmentArgs {
            // The class loader lets the bundle rebuild the profile object from this app's classes
            // when it unparcels the value.
            bundle.setClassLoader(VossHeadsetCreateProfileFragmentArgs::class.java.classLoader)
            val isEditExistingProfile: Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // could not be told apart from a passed false.
            if (bundle.containsKey("isEditExistingProfile")) {
                isEditExistingProfile = bundle.getBoolean("isEditExistingProfile")
            } else {
                throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is missing and does not have an android:defaultValue")
            }

            val profile: VossProfiles
            if (bundle.containsKey("profile")) {
                // This check throws before any read if VossProfiles can be stored neither way,
                // matching what the writers enforce.
                if (!Parcelable::class.java.isAssignableFrom(VossProfiles::class.java) && !Serializable::class.java.isAssignableFrom(
                        VossProfiles::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        VossProfiles::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // bundle.get returns whatever is stored under the key. A value of another type
                // fails the cast with ClassCastException, and a stored null becomes
                // IllegalArgumentException.
                profile = bundle.get("profile") as VossProfiles? ?: throw IllegalArgumentException(
                    "Argument \"profile\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }

            return VossHeadsetCreateProfileFragmentArgs(isEditExistingProfile, profile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VossHeadsetCreateProfileFragmentArgs {
            val isEditExistingProfile: Boolean
            if (savedStateHandle.contains("isEditExistingProfile")) {
                // A handle can hold null under a present key. Because the flag is a non-null
                // Boolean, a null here is rejected rather than defaulted to false.
                isEditExistingProfile = savedStateHandle["isEditExistingProfile"] ?: throw IllegalArgumentException(
                    "Argument \"isEditExistingProfile\" of type boolean does not support null values"
                )
            } else {
                throw IllegalArgumentException("Required argument \"isEditExistingProfile\" is missing and does not have an android:defaultValue")
            }

            val profile: VossProfiles
            if (savedStateHandle.contains("profile")) {
                if (!Parcelable::class.java.isAssignableFrom(VossProfiles::class.java) && !Serializable::class.java.isAssignableFrom(
                        VossProfiles::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        VossProfiles::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A null stored under a present key is rejected, so every returned args object
                // holds a non-null profile.
                profile = savedStateHandle.get<VossProfiles?>("profile") ?: throw IllegalArgumentException(
                    "Argument \"profile\" is marked as non-null but was passed a null value"
                )
            } else {
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }

            return VossHeadsetCreateProfileFragmentArgs(isEditExistingProfile, profile)
        }
    }

}
