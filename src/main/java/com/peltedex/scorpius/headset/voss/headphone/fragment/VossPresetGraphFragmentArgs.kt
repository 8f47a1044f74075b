/*
 * Converts the two navigation arguments of a destination between a typed object and either a
 * Bundle or a SavedStateHandle. The arguments are a required preset and an optional headphone
 * flag. toBundle and toSavedStateHandle write them under the keys "preset" and "isHeadPhone", and
 * fromBundle and fromSavedStateHandle read the same keys back, so the strings must match on both
 * sides. At run time the preset is stored as Parcelable or Serializable, whichever the entity
 * class implements. A missing flag falls back to false, while a missing or null preset is rejected
 * with IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

/**
 * The default of false for isHeadPhone matches the fallback both readers use when the key is
 * absent.
 */
data class VossPresetGraphFragmentArgs(
        val preset: VossHeadsetPreset,
        val isHeadPhone: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // Parcelable is tested before Serializable, so a preset class implementing both is stored
        // as Parcelable; each cast runs only in the branch whose check passed.
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putSerializable("preset", this.preset as Serializable)
        } else {
            // Reached only when the entity class implements neither interface, so every call fails
            // the same way until that class changes.
            throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The flag is stored as a boxed Boolean, which fromSavedStateHandle reads back and
        // null-checks.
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
        fun fromBundle(bundle: Bundle): VossPresetGraphFragmentArgs {
            // Gives the Bundle this class's loader so it can rebuild the app's own preset class
            // when the bundle was restored from a parcel.
            bundle.setClassLoader(VossPresetGraphFragmentArgs::class.java.classLoader)
            val __isHeadPhone : Boolean
            // Example: a bundle holding only "preset" yields isHeadPhone = false, the same as the
            // constructor default.
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            // Presence is checked before the type check and the read, so an absent key reports a
            // missing argument rather than a null value.
            if (!bundle.containsKey("preset")) {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) &&
                     !Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                         " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns whatever object is stored. A value of another type throws
            // ClassCastException here. An explicit null passes the nullable cast and is rejected
            // just below.
            val __preset = bundle.get("preset") as VossHeadsetPreset?
            if (__preset == null) {
                throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
            }
            return VossPresetGraphFragmentArgs(__preset, __isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossPresetGraphFragmentArgs {
            // Nullable because the handle can hold an explicit null under the key. In that case
            // contains is true, and the code throws instead of falling back to false.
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
            // The typed read is unchecked, so a wrong stored type shows up only where the preset
            // is later used.
            val __preset : VossHeadsetPreset?  = savedStateHandle["preset"]
            if (__preset == null) {
                throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
            }
            return VossPresetGraphFragmentArgs(__preset, __isHeadPhone)
        }
    }
}
