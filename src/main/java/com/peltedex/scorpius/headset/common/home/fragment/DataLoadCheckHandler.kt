/*
 * Takes a nullable load flag for the owning fragment: null is ignored, and any other value is
 * logged and stored on the fragment.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import timber.log.Timber

class DataLoadCheckHandler(private val owner: HeadsetHomeDetailsFragment) : (Boolean?) -> Unit {

    override fun invoke(loaded: Boolean?) {
        loaded?.also {
            Timber.w("R1 Headset DB load check =>%b", it)
            owner.isDataLoaded = it
            // A false flag also asks the fragment to check the database.
            if (!loaded) {
                owner.checkFromDB()
            }
        }
    }
}
