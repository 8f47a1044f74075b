/*
 * Carries the single isHeadPhone flag for the edit-preset screen, converting it to and from a
 * Bundle or a SavedStateHandle under the same "isHeadPhone" key. Because writing and reading share
 * that key, a value written by toBundle or toSavedStateHandle is read back unchanged by the
 * matching from-method. When the key is absent, both readers fall back to false, the same default
 * as the constructor.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossHeadsetEditPresetFragmentArgs(
    val isHeadPhone: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isHeadPhone", this.isHeadPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossHeadsetEditPresetFragmentArgs {
            // The class loader is set on the bundle before any value is read, so that typed values
            // are unpacked with this class's loader.
            bundle.classLoader = VossHeadsetEditPresetFragmentArgs::class.java.classLoader
            val __isHeadPhone : Boolean
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetEditPresetFragmentArgs(__isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossHeadsetEditPresetFragmentArgs {
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                // A key that is present but holds null is rejected with an exception rather than
                // defaulted, unlike a missing key, which yields false.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetEditPresetFragmentArgs(__isHeadPhone)
        }
    }
}
