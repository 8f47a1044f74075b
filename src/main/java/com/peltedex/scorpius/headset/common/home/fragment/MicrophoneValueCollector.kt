package com.peltedex.scorpius.headset.common.home.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * MicrophoneValueCollector Class for updating the Microphone values
 * @param fragment to get access to the ui components
 */
internal class MicrophoneValueCollector(private val fragment: HeadsetHomeDetailsFragment) :
    FlowCollector<Boolean> {

    /**
     * Place for handling the actions to be performed for Microphone values
     */
    override suspend fun emit(value: Boolean) {
        // The emitted Boolean is unused; every emission, true or false, refreshes the microphone
        // value.
        fragment.headsetHomeViewModel.updateMicrophoneValue()
    }
}
