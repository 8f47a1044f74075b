/*
 * Moves the static graph screen's arguments, a required preset and an optional headphone flag,
 * between a typed object and a Bundle or SavedStateHandle. The writers store both values under
 * "preset" and "isHeadPhone". The static readers look up those same keys, so renaming a key on one
 * side breaks the other. The preset's storage form depends on whether the entity class is
 * Parcelable or Serializable, and if it is neither, every method throws
 * UnsupportedOperationException. An absent flag becomes false, while an absent or null preset
 * throws IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

/**
 * isHeadPhone defaults to false here and in both readers, so omitting it never changes the result.
 */
data class VossStaticGraphFragmentArgs(
        val preset: VossHeadsetPreset,
        val isHeadPhone: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // When the class implements both interfaces, the Parcelable check runs first and wins. The
        // matching cast only runs after its check succeeds.
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putSerializable("preset", this.preset as Serializable)
        } else {
            // Thrown on every call if the preset class lacks both interfaces, because the check
            // depends only on the class, not on the value.
            throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored boxed, and read back as a nullable Boolean by fromSavedStateHandle.
        result.set("isHeadPhone", this.isHeadPhone)
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.set("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.set("preset", this.preset as Serializable)
        } else {
            throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossStaticGraphFragmentArgs {
            // Without this loader, a bundle restored from a parcel may not be able to load the
            // app's preset class when it is read.
            bundle.setClassLoader(VossStaticGraphFragmentArgs::class.java.classLoader)
            val __isHeadPhone : Boolean
            // Example: an empty-flag bundle with a preset yields isHeadPhone = false.
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            // The presence check comes first, so the error names a missing argument instead of a
            // null one.
            if (!bundle.containsKey("preset")) {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) &&
                     !Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                         " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of a different type fails this cast with ClassCastException, while a
            // stored null passes it and is rejected on the next line.
            val __preset = bundle.get("preset") as VossHeadsetPreset?
            if (__preset == null) {
                throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
            }
            return VossStaticGraphFragmentArgs(__preset, __isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossStaticGraphFragmentArgs {
            // contains can be true while the stored value is null. That case throws instead of
            // defaulting to false.
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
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
            if (!Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) &&
                    !Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This typed read does not verify the stored type, so a mismatch surfaces later, where
            // the preset is used.
            val __preset : VossHeadsetPreset?  = savedStateHandle["preset"]
            if (__preset == null) {
                throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
            }
            return VossStaticGraphFragmentArgs(__preset, __isHeadPhone)
        }
    }
}
