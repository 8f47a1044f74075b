/*
 * Settles the active microphone from a stored Yellowstone microphone preset. When none is stored,
 * the first Yellowstone preset is flagged active and written back. A stored preset is first
 * converted into a Voss preset and then set active. Either path publishes the name to the Voss
 * microphone name holder and refreshes the Voss microphone details.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset

internal class CheckFromVossDbYellowstoneMicrophone(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<YellowstoneMicrophonePreset?, Unit> {
    override fun invoke(it: YellowstoneMicrophonePreset?) {
        // No active preset stored: fall back to the first preset and mark it active
        if (it == null) {
            fragment.apply {
                // The list must be non-empty, since index 0 on an empty list throws
                // IndexOutOfBoundsException; despite its name, this value is a Yellowstone preset.
                val vossMicrophone = headsetHomeViewModel.getYsMicrophonePresetlist()[0]
                vossMicrophone.isActive = true
                // The fallback is written back through the Yellowstone update call, not through
                // setActiveVossHeasetMicrophone.
                headsetHomeViewModel.updateYsMicrophonePreset(vossMicrophone)
                headsetHomeViewModel.microphoneVossDeafultEQName.value = vossMicrophone.name
                headsetHomeViewModel.updateActiveVossMicrophoneDetails()

            }
        }
        it?.let {
            fragment.apply {
                headsetHomeViewModel.apply {
                    // The active slot receives the result of ysToVossPreset, while the published
                    // name is read from the original Yellowstone preset.
                    setActiveVossHeasetMicrophone(ysToVossPreset(it))
                    microphoneVossDeafultEQName.value = it.name
                    updateActiveVossMicrophoneDetails()
                }

            }
        }
    }
}
