/*
 * Builds the args holder from a Bundle, requiring the "title" key to hold a non-null string; a
 * missing key or a null value each throws IllegalArgumentException.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The "title" argument the navigation graph declares for this destination, read through navArgs.
 */
data class HeadsetOTAErrorFragmentArgs(
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetOTAErrorFragmentArgs {
            // The bundle's class loader is set before anything is read from it.
            bundle.classLoader = HeadsetOTAErrorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // A bundle with "title" mapped to null passes the containsKey check above but fails
            // here.
            val _title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return HeadsetOTAErrorFragmentArgs(_title)
        }
    }
}
