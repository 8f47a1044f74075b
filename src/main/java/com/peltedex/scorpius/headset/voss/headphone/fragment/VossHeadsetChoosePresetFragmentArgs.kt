/*
 * Carries the one boolean navigation argument "isHeadPhone" for the preset-choosing screen and
 * converts it to and from a Bundle or a SavedStateHandle under that key. Both readers fall back to
 * false when the key is absent, matching the constructor default. As a result, a round trip
 * through toBundle and fromBundle, or through toSavedStateHandle and fromSavedStateHandle, gives
 * back an equal instance.
 */
package com.peltedex.scorpius.headset.voss.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossHeadsetChoosePresetFragmentArgs(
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
        fun fromBundle(bundle: Bundle): VossHeadsetChoosePresetFragmentArgs {
            bundle.classLoader = VossHeadsetChoosePresetFragmentArgs::class.java.classLoader
            val __isHeadPhone : Boolean
            // A missing key yields false, the same value the constructor default gives, so an
            // empty Bundle produces isHeadPhone = false.
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetChoosePresetFragmentArgs(__isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VossHeadsetChoosePresetFragmentArgs {
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle.get<Boolean?>("isHeadPhone")
                // A key that is present but mapped to null is rejected rather than defaulted; only
                // an absent key falls back to false.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            return VossHeadsetChoosePresetFragmentArgs(__isHeadPhone)
        }
    }
}
