/*
 * Carries one required LightSync argument between a navigation Bundle or SavedStateHandle and a
 * typed object. toBundle and toSavedStateHandle write it under the key "lightSyncModel".
 * fromBundle and fromSavedStateHandle read that same key back, so the string must stay identical
 * in all four. Every path checks at runtime whether LightSync is Parcelable or Serializable, and
 * throws UnsupportedOperationException if it is neither. The readers throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.peltedex.scorpius.headset.voss.lightsync.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.LightSync
import java.io.Serializable

data class LightSyncPresetDetailsFragmentArgs(
    val lightSyncModel: LightSync
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a LightSync implementing both is always
        // stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LightSync::class.java)) {
            result.putParcelable("lightSyncModel", this.lightSyncModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LightSync::class.java)) {
            result.putSerializable("lightSyncModel", this.lightSyncModel as Serializable)
        } else {
            throw UnsupportedOperationException(LightSync::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle; the casts only widen the
        // static type, and the stored object is the same either way.
        if (Parcelable::class.java.isAssignableFrom(LightSync::class.java)) {
            result.set("lightSyncModel", this.lightSyncModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LightSync::class.java)) {
            result.set("lightSyncModel", this.lightSyncModel as Serializable)
        } else {
            throw UnsupportedOperationException(LightSync::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LightSyncPresetDetailsFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so unparcelling
            // can resolve the LightSync class.
            bundle.classLoader = LightSyncPresetDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected separately, with different
            // messages; the key check runs first.
            if (!bundle.containsKey("lightSyncModel")) {
                throw IllegalArgumentException("Required argument \"lightSyncModel\" is missing and does not have an android:defaultValue")
            }
            // This guard runs on reads too, so an unsupported LightSync type fails here even when
            // the key is present.
            if (!Parcelable::class.java.isAssignableFrom(LightSync::class.java) && !Serializable::class.java.isAssignableFrom(LightSync::class.java)) {
                throw UnsupportedOperationException(LightSync::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get returns Any?, and the cast below throws ClassCastException if the
            // stored value is not a LightSync.
            val lightSyncModel = bundle.get("lightSyncModel")
            if (lightSyncModel == null) {
                throw IllegalArgumentException("Argument \"lightSyncModel\" is marked as non-null but was passed a null value.")
            }
            return LightSyncPresetDetailsFragmentArgs(
                (lightSyncModel as LightSync)
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LightSyncPresetDetailsFragmentArgs {
            // Runs the same checks in the same order as fromBundle, except for the class-loader
            // step.
            if (!savedStateHandle.contains("lightSyncModel")) {
                throw IllegalArgumentException("Required argument \"lightSyncModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LightSync::class.java) && !Serializable::class.java.isAssignableFrom(LightSync::class.java)) {
                throw UnsupportedOperationException(LightSync::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val lightSyncModel = savedStateHandle.get<LightSync>("lightSyncModel")
            if (lightSyncModel == null) {
                throw IllegalArgumentException("Argument \"lightSyncModel\" is marked as non-null but was passed a null value")
            }
            return LightSyncPresetDetailsFragmentArgs(
                lightSyncModel
            )
        }
    }
}
