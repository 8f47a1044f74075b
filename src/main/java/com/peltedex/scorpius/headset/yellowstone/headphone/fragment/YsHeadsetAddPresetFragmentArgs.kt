/*
 * Holds the single isHeadPhone navigation argument for the add-preset screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "isHeadPhone". Both readers give false
 * when the key is absent, and the fragment reads it through fromBundle.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class YsHeadsetAddPresetFragmentArgs(
    val isHeadPhone: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isHeadPhone", this.isHeadPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YsHeadsetAddPresetFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = YsHeadsetAddPresetFragmentArgs::class.java.classLoader
            val __isHeadPhone : Boolean
            // An absent key gives false, the same default as the constructor parameter.
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            return YsHeadsetAddPresetFragmentArgs(__isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YsHeadsetAddPresetFragmentArgs {
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                // A key that is present but holds null throws instead of falling back to false,
                // since a boolean argument cannot be null.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            return YsHeadsetAddPresetFragmentArgs(__isHeadPhone)
        }
    }
}
