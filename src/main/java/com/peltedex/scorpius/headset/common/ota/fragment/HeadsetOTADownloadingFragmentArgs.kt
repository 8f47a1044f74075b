/*
 * Builds the args holder from a Bundle, requiring the "url" key to hold a non-null string; a
 * missing key or a null value each throws IllegalArgumentException instead of returning.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The "url" argument the navigation graph declares for this destination, read through navArgs.
 */
data class HeadsetOTADownloadingFragmentArgs(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeadsetOTADownloadingFragmentArgs {
            // The bundle's class loader is set before anything is read from it.
            bundle.classLoader = HeadsetOTADownloadingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A bundle with "url" mapped to null passes the containsKey check above but fails
            // here.
            val _url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return HeadsetOTADownloadingFragmentArgs(_url)
        }
    }
}
