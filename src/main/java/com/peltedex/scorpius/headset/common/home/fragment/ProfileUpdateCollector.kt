package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * ProfileUpdateCollector Class for updating the Profiles
 * @param fragment to get access to the ui components
 */
internal class ProfileUpdateCollector(private val fragment: HeadsetHomeDetailsFragment) :
    FlowCollector<HeadsetHomeViewModel.ProfileUpdateStateFlow> {

    /**
     * Place for handling the actions to be performed for Profile updates
     */
    override suspend fun emit(value: HeadsetHomeViewModel.ProfileUpdateStateFlow) {
        // Non-success states do nothing.
        when (value) {
            is HeadsetHomeViewModel.ProfileUpdateStateFlow.Success -> {
                // Only the carbonite product refreshes EQ and microphone values after a successful
                // profile update; other product types ignore it.
                if (fragment.preferenceProvider.productType  == "carbonite") {
                    fragment.headsetHomeViewModel.updateEQValue()
                    fragment.headsetHomeViewModel.updateMicrophoneValue()
                }
            }

            else -> {
                //Do nothing
            }
        }
    }


}
