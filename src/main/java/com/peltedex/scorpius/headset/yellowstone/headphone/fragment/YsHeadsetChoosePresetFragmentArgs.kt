/*
 * Carries the single optional isHeadPhone flag for the choose-preset screen, defaulting to false.
 * The two writers store it under the key isHeadPhone, and the two readers fall back to false when
 * that key is absent.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class YsHeadsetChoosePresetFragmentArgs(
    val isHeadPhone: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isHeadPhone"] = this.isHeadPhone
        return result
    }

    companion object {
        /**
         * A Bundle without the key yields false; getBoolean is only called once the key is known
         * to exist.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): YsHeadsetChoosePresetFragmentArgs {
            bundle.classLoader = YsHeadsetChoosePresetFragmentArgs::class.java.classLoader
            val __isHeadPhone : Boolean
            if (bundle.containsKey("isHeadPhone")) {
                __isHeadPhone = bundle.getBoolean("isHeadPhone")
            } else {
                __isHeadPhone = false
            }
            return YsHeadsetChoosePresetFragmentArgs(__isHeadPhone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                YsHeadsetChoosePresetFragmentArgs {
            val __isHeadPhone : Boolean?
            if (savedStateHandle.contains("isHeadPhone")) {
                __isHeadPhone = savedStateHandle["isHeadPhone"]
                // A SavedStateHandle can hold null under the key, unlike the Bundle read through
                // getBoolean, so a present but null value throws rather than defaulting to false.
                if (__isHeadPhone == null) {
                    throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
                }
            } else {
                __isHeadPhone = false
            }
            return YsHeadsetChoosePresetFragmentArgs(__isHeadPhone)
        }
    }
}
