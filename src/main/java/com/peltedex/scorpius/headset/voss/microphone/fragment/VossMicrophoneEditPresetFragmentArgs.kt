/*
 * Carries one optional boolean, isHeadPhone, for the preset-editing screen, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "isHeadPhone". Neither reader fails on a
 * missing key: both fall back to false, which is the constructor default.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VossMicrophoneEditPresetFragmentArgs(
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
        @JvmStatic
        fun fromBundle(bundle: Bundle): VossMicrophoneEditPresetFragmentArgs {
            bundle.classLoader = VossMicrophoneEditPresetFragmentArgs::class.java.classLoader
            // Example: an empty Bundle gives isHeadPhone = false, and a Bundle holding isHeadPhone
            // = true gives true.
            return VossMicrophoneEditPresetFragmentArgs(if (bundle.containsKey("isHeadPhone")) {
                bundle.getBoolean("isHeadPhone")
            } else {
                false
            })
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VossMicrophoneEditPresetFragmentArgs {
            return VossMicrophoneEditPresetFragmentArgs(if (savedStateHandle.contains("isHeadPhone")) {
                // A stored null throws IllegalArgumentException; only a missing key falls back to
                // false.
                savedStateHandle.get<Boolean>("isHeadPhone") ?: throw IllegalArgumentException("Argument \"isHeadPhone\" of type boolean does not support null values")
            } else {
                false
            })
        }
    }
}
