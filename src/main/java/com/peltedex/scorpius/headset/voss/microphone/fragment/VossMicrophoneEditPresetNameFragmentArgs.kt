/*
 * Carries one required VossMicrophonePreset navigation argument under the key "preset" and
 * converts it to and from a Bundle or a SavedStateHandle. When writing, the code checks at runtime
 * whether the preset class is Parcelable or Serializable and stores it in the matching form, while
 * the readers accept either form. Both readers throw IllegalArgumentException if the key is absent
 * or holds null. Every path throws UnsupportedOperationException if the class implements neither
 * interface.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import java.io.Serializable

data class VossMicrophoneEditPresetNameFragmentArgs(
    val preset: VossMicrophonePreset
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.putSerializable("preset", this.preset as Serializable)
        } else {
            throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branching as toBundle but writes into a SavedStateHandle, for code that
     * reads arguments from one.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.set("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
            result.set("preset", this.preset as Serializable)
        } else {
            throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossMicrophoneEditPresetNameFragmentArgs {
            // The class loader is set before reading so the preset's class can be resolved when
            // the bundle is unparceled.
            bundle.classLoader = VossMicrophoneEditPresetNameFragmentArgs::class.java.classLoader
            val __preset : VossMicrophonePreset?
            if (bundle.containsKey("preset")) {
                if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) ||
                        Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                    // One cast covers both storage forms, because get returns the stored object
                    // either way.
                    __preset = bundle.get("preset") as VossMicrophonePreset?
                } else {
                    throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, which keeps preset
                // non-null.
                if (__preset == null) {
                    throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return VossMicrophoneEditPresetNameFragmentArgs(__preset)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossMicrophoneEditPresetNameFragmentArgs {
            val __preset : VossMicrophonePreset?
            if (savedStateHandle.contains("preset")) {
                if (Parcelable::class.java.isAssignableFrom(VossMicrophonePreset::class.java) ||
                        Serializable::class.java.isAssignableFrom(VossMicrophonePreset::class.java)) {
                    __preset = savedStateHandle.get<VossMicrophonePreset?>("preset")
                } else {
                    throw UnsupportedOperationException(VossMicrophonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__preset == null) {
                    throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return VossMicrophoneEditPresetNameFragmentArgs(__preset)
        }
    }
}
