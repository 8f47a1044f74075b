package com.peltedex.scorpius.headset.common.home.fragment

import timber.log.Timber

/**
 * VossDbEmptyCheckObserver Class
 * For checking voss product data exists or not
 * @param fragment to get access to the ui components
 */
internal class VossDbEmptyCheckObserver(private val fragment: HeadsetHomeDetailsFragment) {

    /**
     * function to execute the voss empty check observer
     */
    fun run() {
        fragment.headsetHomeViewModel.checkVossDBIsEmpty().observe(fragment.viewLifecycleOwner) {
            // Null emissions are skipped and leave isDataLoaded unchanged.
            it?.let {
                Timber.w("R1 Headset DB load check =>%b", it)
                // isDataLoaded always holds the latest non-null result, whether true or false.
                fragment.isDataLoaded = it
                // Load from the voss database when no data is loaded yet
                if (!it) {
                    fragment.checkFromVossDB()
                }
            }
        }
    }
}
