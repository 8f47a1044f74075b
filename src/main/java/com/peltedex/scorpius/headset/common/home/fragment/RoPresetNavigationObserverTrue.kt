/*
 * One-shot observer with the same steps as the plain preset observer, except that it builds the
 * preset chooser action with true as its argument.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class RoPresetNavigationObserverTrue(
    private val roLiveData: LiveData<Boolean>,
    private val owner: HeadsetHomeDetailsFragment
) : Observer<Boolean> {
    override fun onChanged(isLoaded: Boolean) {
        // The observer detaches before checking the value, so later updates are ignored even if
        // the first value is true.
        roLiveData.removeObserver(this)
        if (!isLoaded && owner.findNavController().currentDestination?.label.toString() == "HomeDetailsFragment") {
            owner.findNavController()
                .navigate(
                    HeadsetHomeDetailsFragmentDirections.actionHomeDetailsFragmentToROHeadsetChoosePresetFragment(
                        true
                    )
                )
        }
    }
}
