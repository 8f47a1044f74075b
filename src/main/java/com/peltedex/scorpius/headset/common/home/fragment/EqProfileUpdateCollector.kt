package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * EqProfileUpdateCollector Class for updating the EQ Profiles
 * @param fragment to get access to the ui components
 */
internal class EqProfileUpdateCollector(private val fragment: HeadsetHomeDetailsFragment) :
    FlowCollector<HeadsetHomeViewModel.UiStateFlow> {

    /**
     * Place for handling the actions to be performed for EQ Profile updates
     */
    override suspend fun emit(value: HeadsetHomeViewModel.UiStateFlow) {
        // Only active EQ profile states act here; every other state is ignored.
        when (value) {
            is HeadsetHomeViewModel.UiStateFlow.ActiveHeadsetEqProfile -> {
                // A null active profile still passes on a null name rather than skipping the
                // update, and the name is set before the EQ value refresh.
                fragment.headsetHomeViewModel.setEqProfileName(value.activeHeadsetEqProfile?.profileName)
                fragment.headsetHomeViewModel.updateEQValue()
            }

            else -> {
                //Do nothing
            }
        }
    }


}
