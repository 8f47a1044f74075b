/*
 * Holds the single required presetName argument for the custom preset graph screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "presetName". Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so every instance they build
 * carries a non-null name.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CarboniteAddCustomPresetGraphFragmentArgs(
    val presetName: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so a round trip gives back an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("presetName", this.presetName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("presetName", this.presetName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarboniteAddCustomPresetGraphFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = CarboniteAddCustomPresetGraphFragmentArgs::class.java.classLoader
            val __presetName : String?
            if (bundle.containsKey("presetName")) {
                __presetName = bundle.getString("presetName")
                if (__presetName == null) {
                    throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
            }
            return CarboniteAddCustomPresetGraphFragmentArgs(__presetName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CarboniteAddCustomPresetGraphFragmentArgs {
            val __presetName : String?
            if (savedStateHandle.contains("presetName")) {
                __presetName = savedStateHandle["presetName"]
                if (__presetName == null) {
                    throw IllegalArgumentException("Argument \"presetName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"presetName\" is missing and does not have an android:defaultValue")
            }
            return CarboniteAddCustomPresetGraphFragmentArgs(__presetName)
        }
    }
}
