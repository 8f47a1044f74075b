package com.peltedex.scorpius.headset.common.home.fragment

/**
 * RoiEmptyCheckObserver Class
 * For checking ROI list is empty or not
 * @param fragment to get access to the ui components
 */
internal class RoiEmptyCheckObserver(private val fragment: HeadsetHomeDetailsFragment) {

    /**
     * function to execute the roi empty check observer
     */
    fun run() {
        // Observing with viewLifecycleOwner drops the observer when the fragment's view is
        // destroyed, so RoiEmptyHandler never outlives the views.
        fragment.headsetHomeViewModel.checkROIsEmpty()
            .observe(fragment.viewLifecycleOwner, DataLoadCheckHandler(fragment))
    }
}
