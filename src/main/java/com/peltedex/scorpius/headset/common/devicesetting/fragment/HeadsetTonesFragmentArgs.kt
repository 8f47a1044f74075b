/*
 * Carries navigation arguments for a headset tones screen: a required tonesValue string and an
 * optional soundValue that defaults to "0". It converts them to and from a Bundle or a
 * SavedStateHandle under the same two keys, so a value written by toBundle reads back unchanged
 * through fromBundle. Both readers throw IllegalArgumentException for a missing tonesValue or a
 * null value under either key. They fall back to "0" only when the soundValue key is absent.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeadsetTonesFragmentArgs(

    val tonesValue: String,
    val soundValue: String = "0"

) : NavArgs {

    fun toBundle(): Bundle {

        val result = Bundle()

        result.putString("tonesValue", this.tonesValue)
        result.putString("soundValue", this.soundValue)

        return result

    }

    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()

        result.set("tonesValue", this.tonesValue)
        result.set("soundValue", this.soundValue)

        return result

    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetTonesFragmentArgs {

            // Sets the bundle's class loader to this class's own loader before any value is read
            // from it.
            bundle.classLoader = HeadsetTonesFragmentArgs::class.java.classLoader

            val tonesValue: String
            if (bundle.containsKey("tonesValue")) {

                tonesValue = bundle.getString("tonesValue")
                    ?: throw java.lang.IllegalArgumentException("Argument \"tonesValue\" is marked as non-null but was passed a null value.")

            } else throw java.lang.IllegalArgumentException("Required argument \"tonesValue\" is missing and does not have an android:defaultValue")

            val soundValue: String
            // An absent key gives the default "0", but a key that is present with a null value
            // throws, so these two cases are handled differently.
            if (bundle.containsKey("soundValue")) {

                soundValue = bundle.getString("soundValue")
                    ?: throw java.lang.IllegalArgumentException("Argument \"soundValue\" is marked as non-null but was passed a null value.")

            } else soundValue = "0"

            return HeadsetTonesFragmentArgs(tonesValue, soundValue)

        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HeadsetTonesFragmentArgs {

            // Follows the same rules as fromBundle, reading from the handle instead; for example,
            // a handle holding only tonesValue "x" gives soundValue "0".
            val tonesValue: String = if (savedStateHandle.contains("tonesValue")) {

                savedStateHandle.get<String>("tonesValue")
                    ?: throw java.lang.IllegalArgumentException("Argument \"tonesValue\" is marked as non-null but was passed a null value")

            } else throw java.lang.IllegalArgumentException("Required argument \"tonesValue\" is missing and does not have an android:defaultValue")

            val soundValue: String = if (savedStateHandle.contains("soundValue")) {

                savedStateHandle.get<String>("soundValue")
                    ?: throw java.lang.IllegalArgumentException("Argument \"soundValue\" is marked as non-null but was passed a null value")

            } else "0"

            return HeadsetTonesFragmentArgs(tonesValue, soundValue)

        }

    }

}
