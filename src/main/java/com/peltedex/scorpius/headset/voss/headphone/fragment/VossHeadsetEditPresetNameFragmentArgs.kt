/*
 * Carries one required, non-null VossHeadsetPreset navigation argument under the key "preset" and
 * converts it to and from a Bundle or a SavedStateHandle. Each conversion checks at run time
 * whether VossHeadsetPreset is Parcelable or Serializable and stores or reads it that way,
 * throwing UnsupportedOperationException if it is neither. The two from-methods throw
 * IllegalArgumentException when the key is missing or holds null, so a constructed instance always
 * holds a preset.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import java.io.Serializable

data class VossHeadsetEditPresetNameFragmentArgs(
    val preset: VossHeadsetPreset
) : NavArgs {
    /**
     * Builds a fresh Bundle holding only the preset; each cast is reached only after the matching
     * isAssignableFrom check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
            result.putSerializable("preset", this.preset as Serializable)
        } else {
            throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branch order as toBundle, but writes the preset into a new SavedStateHandle
     * through set.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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
        fun fromBundle(bundle: Bundle): VossHeadsetEditPresetNameFragmentArgs {
            // The class loader is set before any read so that a parcelled or serialized preset can
            // be rebuilt with this app's classes.
            bundle.setClassLoader(VossHeadsetEditPresetNameFragmentArgs::class.java.classLoader)
            val __preset : VossHeadsetPreset?
            if (bundle.containsKey("preset")) {
                // Both storage forms are read back the same way: get returns the stored object,
                // which is then cast to VossHeadsetPreset.
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) ||
                        Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    // The nullable cast lets a stored null reach the explicit check below, while a
                    // non-null value of another type throws ClassCastException here.
                    __preset = bundle.get("preset") as VossHeadsetPreset?
                } else {
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case.
                if (__preset == null) {
                    throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return VossHeadsetEditPresetNameFragmentArgs(__preset)
        }

        /**
         * Mirrors fromBundle with the same key, type check and null rules, but sets no class
         * loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossHeadsetEditPresetNameFragmentArgs {
            val __preset : VossHeadsetPreset?
            if (savedStateHandle.contains("preset")) {
                if (Parcelable::class.java.isAssignableFrom(VossHeadsetPreset::class.java) ||
                        Serializable::class.java.isAssignableFrom(VossHeadsetPreset::class.java)) {
                    __preset = savedStateHandle.get("preset") as VossHeadsetPreset?
                } else {
                    throw UnsupportedOperationException(VossHeadsetPreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__preset == null) {
                    throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return VossHeadsetEditPresetNameFragmentArgs(__preset)
        }
    }
}
