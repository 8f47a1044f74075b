/*
 * Holds the navigation arguments for the add custom preset graph screen and converts them to and
 * from a Bundle or a SavedStateHandle. presetName is required and must be non-null, while
 * isHeadPhone falls back to false when its key is absent. Both readers check each key, throw
 * IllegalArgumentException for a missing or null presetName, and then build the data class.
 * toBundle and toSavedStateHandle write the same two keys, so their output can be read back by the
 * matching reader.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ROAddCustomPresetGraphFragmentArgs(
    val presetName: String,
    val isHeadPhone: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("presetName", this.presetName)
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("presetName", this.presetName)
        result.set("isHeadPhone", this.isHeadPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ROAddCustomPresetGraphFragmentArgs {
            // Sets the class loader the bundle uses when unparcelling its contents, before any key
            // is read.
            bundle.setClassLoader(ROAddCustomPresetGraphFragmentArgs::class.java.classLoader)
            val __presetName : String?
            if (bundle.containsKey("presetName")) {
                __presetName = bundle.getString("presetName")
                if (__presetName == null) {
                    throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
            }
            val __isHeadPhone : Boolean
            // A missing key gives false, which matches the constructor default, and getBoolean on
            // a present key cannot return null.
            __isHeadPhone = if (bundle.containsKey("isHeadPhone")) {
                bundle.getBoolean("isHeadPhone")
            } else {
                false
            }
            return ROAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ROAddCustomPresetGraphFragmentArgs {
            val __presetName : String?
            if (savedStateHandle.contains("presetName")) {
                __presetName = savedStateHandle["presetName"]
                if (__presetName == null) {
                    throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
            }
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                // A SavedStateHandle can hold an explicit null, unlike the primitive getBoolean on
                // the Bundle path, so a present but null isHeadPhone is rejected instead of
                // defaulting to false.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            return ROAddCustomPresetGraphFragmentArgs(__presetName, __isHeadPhone)
        }
    }
}
