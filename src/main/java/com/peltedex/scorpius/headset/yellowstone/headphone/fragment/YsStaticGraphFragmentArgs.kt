/*
 * Holds the two navigation arguments of the static graph screen, a required headphone preset and
 * an optional headphone flag, and converts them to and from a Bundle or a SavedStateHandle.
 * Writers and readers share the keys "preset" and "isHeadPhone", so renaming a key on only one
 * side makes the readers throw for a missing preset. The preset is stored as Parcelable when its
 * class implements Parcelable, otherwise as Serializable, and the same class check guards reading
 * it back.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

/**
 * Data-class equality compares both arguments; isHeadPhone defaults to false here and also
 * whenever a source lacks its key.
 */
data class YsStaticGraphFragmentArgs(
    val preset: YellowstoneHeadphonePreset,
    val isHeadPhone: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // The test is on the preset's class, not the instance, so every call takes the same
        // branch; Parcelable is checked first, so a class implementing both is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result.putSerializable("preset", this.preset as Serializable)
        } else {
            throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and branch order as toBundle, so both forms carry the same data.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isHeadPhone"] = this.isHeadPhone
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result["preset"] = this.preset as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result["preset"] = this.preset as Serializable
        } else {
            throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YsStaticGraphFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal the preset's own
            // class, not only platform classes.
            bundle.classLoader = YsStaticGraphFragmentArgs::class.java.classLoader
            val __preset : YellowstoneHeadphonePreset?
            val __isHeadPhone : Boolean
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            // The preset has no default: a missing key or a stored null both throw
            // IllegalArgumentException rather than building args without a preset.
            if (bundle.containsKey("preset")) {
                if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
                    Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    // A value of some other type under "preset" fails this cast with
                    // ClassCastException.
                    __preset = bundle.get("preset") as YellowstoneHeadphonePreset?
                    if (__preset == null) {
                        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return YsStaticGraphFragmentArgs(__preset, __isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YsStaticGraphFragmentArgs {
            val __preset : YellowstoneHeadphonePreset?
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                // Unlike the Bundle path, a key present with a null value is rejected, because a
                // SavedStateHandle can store null where getBoolean would have returned false.
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            if (savedStateHandle.contains("preset")) {
                if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
                    Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    __preset = savedStateHandle["preset"]
                    if (__preset == null) {
                        throw IllegalArgumentException("Argument \"preset\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"preset\" is missing and does not have an android:defaultValue")
            }
            return YsStaticGraphFragmentArgs(__preset, __isHeadPhone)
        }
    }
}
