/*
 * Carries the single navigation argument isHeadPhone for the add-preset screen under the key
 * "isHeadPhone", converting it to and from a Bundle or a SavedStateHandle. Both readers give false
 * when the key is missing.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossHeadsetAddPresetFragmentArgs(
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
        fun fromBundle(bundle: Bundle): VossHeadsetAddPresetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(VossHeadsetAddPresetFragmentArgs::class.java.classLoader)
            val __isHeadPhone : Boolean
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetAddPresetFragmentArgs(__isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossHeadsetAddPresetFragmentArgs {
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                // A key that is present but holds null throws, whereas a missing key falls back to
                // false.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("""Argument "isHeadPhone" of type boolean does not support null values""")
                }
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetAddPresetFragmentArgs(__isHeadPhone)
        }
    }
}
