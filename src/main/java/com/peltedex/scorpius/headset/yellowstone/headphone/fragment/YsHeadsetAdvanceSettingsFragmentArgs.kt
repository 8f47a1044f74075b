/*
 * Holds the arguments for the advanced settings screen: a required preset, and a flag, defaulting
 * to false, telling whether the screen was opened from a custom preset. The two writers and two
 * readers all use the keys activePresetData and isFromCustomPreset, so a key renamed in one method
 * must be renamed in all four. The preset is stored as Parcelable if its class implements that
 * interface, else as Serializable, and any other class makes writing or reading the preset throw
 * UnsupportedOperationException.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

data class YsHeadsetAdvanceSettingsFragmentArgs(
    val activePresetData: YellowstoneHeadphonePreset,
    val isFromCustomPreset: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result.putParcelable("activePresetData", this.activePresetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result.putSerializable("activePresetData", this.activePresetData as Serializable)
        } else {
            throw UnsupportedOperationException(
                YellowstoneHeadphonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isFromCustomPreset", this.isFromCustomPreset)
        return result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle, using the same type check to choose how
     * the preset is held.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result["activePresetData"] = this.activePresetData as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
            result["activePresetData"] = this.activePresetData as Serializable
        } else {
            throw UnsupportedOperationException(
                YellowstoneHeadphonePreset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result["isFromCustomPreset"] = this.isFromCustomPreset
        return result
    }

    companion object {
        /**
         * Rebuilds the args from a Bundle: a missing preset key throws, while a missing
         * isFromCustomPreset falls back to false, so a Bundle holding only the preset is valid.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): YsHeadsetAdvanceSettingsFragmentArgs {
            // Set before any read so the Bundle can unparcel the preset class below.
            bundle.classLoader = YsHeadsetAdvanceSettingsFragmentArgs::class.java.classLoader
            val __activePresetData: YellowstoneHeadphonePreset?
            if (bundle.containsKey("activePresetData")) {
                if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
                    Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    // get returns the stored object however it was written, so one cast covers
                    // both storage forms; a stored value of another type fails the cast with
                    // ClassCastException.
                    __activePresetData = bundle.get("activePresetData") as YellowstoneHeadphonePreset?
                } else {
                    throw UnsupportedOperationException(
                        YellowstoneHeadphonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key present with a null value is rejected separately from a missing key.
                if (__activePresetData == null) {
                    throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
            }
            val __isFromCustomPreset : Boolean
            if (bundle.containsKey("isFromCustomPreset")) {
                __isFromCustomPreset = bundle.getBoolean("isFromCustomPreset")
            } else {
                __isFromCustomPreset = false
            }
            return YsHeadsetAdvanceSettingsFragmentArgs(__activePresetData, __isFromCustomPreset)
        }

        /**
         * Same rules as fromBundle, read from a SavedStateHandle, where no class loader is set.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            YsHeadsetAdvanceSettingsFragmentArgs {
            val __activePresetData: YellowstoneHeadphonePreset?
            if (savedStateHandle.contains("activePresetData")) {
                if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java) ||
                    Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    __activePresetData = savedStateHandle.get<Any>("activePresetData") as YellowstoneHeadphonePreset?
                } else {
                    throw UnsupportedOperationException(
                        YellowstoneHeadphonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__activePresetData == null) {
                    throw IllegalArgumentException("Argument \"activePresetData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activePresetData\" is missing and does not have an android:defaultValue")
            }
            val __isFromCustomPreset : Boolean?
            if (savedStateHandle.contains("isFromCustomPreset")) {
                __isFromCustomPreset = savedStateHandle["isFromCustomPreset"]
                // Unlike the Bundle path, which reads a primitive, the handle can hold null under
                // the key, so a stored null flag throws instead of defaulting to false.
                if (__isFromCustomPreset == null) {
                    throw IllegalArgumentException("Argument \"isFromCustomPreset\" of type boolean does not support null values")
                }
            } else {
                __isFromCustomPreset = false
            }
            return YsHeadsetAdvanceSettingsFragmentArgs(__activePresetData, __isFromCustomPreset)
        }
    }
}
