/*
 * Holds the one boolean navigation argument for the headset home screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "showTransmitterPopup". Both readers fall back
 * to false when the key is absent. The Bundle reader sets the class loader before reading, and the
 * SavedStateHandle reader rejects a stored null.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetHomeFragmentArgs(
    val showTransmitterPopup: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("showTransmitterPopup", showTransmitterPopup)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["showTransmitterPopup"] = showTransmitterPopup
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetHomeFragmentArgs {
            bundle.classLoader = HeadsetHomeFragmentArgs::class.java.classLoader
            return HeadsetHomeFragmentArgs(showTransmitterPopup = if(bundle.containsKey("showTransmitterPopup")) {
                bundle.getBoolean("showTransmitterPopup")
            } else {
                false
            })
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): HeadsetHomeFragmentArgs {
            // A key that is present but holds null gives null here, while an absent key gives
            // false, so the check below throws only for an explicitly stored null.
            val showTransmitterPopup: Boolean? = if (savedStateHandle.contains("showTransmitterPopup")) {
                savedStateHandle["showTransmitterPopup"]
            } else {
                false
            }
            if (showTransmitterPopup == null) {
                throw IllegalArgumentException("Argument \"showTransmitterPopup\" of type boolean does not support null values")
            }
            return HeadsetHomeFragmentArgs(
                showTransmitterPopup = showTransmitterPopup,
            )
        }
    }
}
