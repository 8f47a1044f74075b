/*
 * Carries the single required string argument sleepModeValue and converts it to and from a Bundle
 * or a SavedStateHandle under the key "sleepModeValue". Both companion readers throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * non-null value. The data class gives value equality and copy for the argument.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetSleepModeFragmentArgs(
    val sleepModeValue: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sleepModeValue", this.sleepModeValue)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sleepModeValue", this.sleepModeValue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetSleepModeFragmentArgs {
            // Sets this class's loader on the bundle before it is read, so its contents are
            // unmarshalled with the app's classes.
            bundle.setClassLoader(HeadsetSleepModeFragmentArgs::class.java.classLoader)
            val __sleepModeValue: String?
            if (bundle.containsKey("sleepModeValue")) {
                __sleepModeValue = bundle.getString("sleepModeValue")
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case below.
                if (__sleepModeValue == null) {
                    throw IllegalArgumentException("Argument \"sleepModeValue\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sleepModeValue\" is missing and does not have an android:defaultValue")
            }
            return HeadsetSleepModeFragmentArgs(__sleepModeValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetSleepModeFragmentArgs {
            val __sleepModeValue: String?
            if (savedStateHandle.contains("sleepModeValue")) {
                // Read as String? through the handle's typed get, then checked for null in the
                // same way as the bundle path.
                __sleepModeValue = savedStateHandle["sleepModeValue"]
                if (__sleepModeValue == null) {
                    throw IllegalArgumentException("Argument \"sleepModeValue\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sleepModeValue\" is missing and does not have an android:defaultValue")
            }
            return HeadsetSleepModeFragmentArgs(__sleepModeValue)
        }
    }
}
