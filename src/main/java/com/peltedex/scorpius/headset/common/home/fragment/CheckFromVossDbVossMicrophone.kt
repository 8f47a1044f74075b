/*
 * Settles the active Voss microphone preset from the stored value. When none is stored, the first
 * preset in the view model's list is flagged active and written back through the view model. Both
 * paths publish the chosen name and refresh the active microphone details, and neither checks the
 * product type.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset

internal class CheckFromVossDbVossMicrophone(private val fragment: HeadsetHomeDetailsFragment) :
    Function1<VossMicrophonePreset?, Unit> {
    override fun invoke(it: VossMicrophonePreset?) {
        // No active preset stored: fall back to the first preset and mark it active
        if (it == null) {
            fragment.apply {
                // Precondition: the preset list must hold at least one entry, since an empty list
                // makes index 0 throw IndexOutOfBoundsException.
                val vossMicrophone = headsetHomeViewModel.getVossMicrophonePresetlist()[0]
                vossMicrophone.isActive = true
                // The flag change is handed back to the view model through
                // updateVossMicrophonePreset; setActiveVossHeasetMicrophone is not called on this
                // path.
                headsetHomeViewModel.updateVossMicrophonePreset(vossMicrophone)
                headsetHomeViewModel.microphoneVossDeafultEQName.value = vossMicrophone.name
                headsetHomeViewModel.updateActiveVossMicrophoneDetails()

            }
        }
        // When a preset was stored, it becomes active directly and the list is left untouched.
        it?.let {
            fragment.apply {
                headsetHomeViewModel.apply {
                    setActiveVossHeasetMicrophone(it)
                    microphoneVossDeafultEQName.value = it.name
                    updateActiveVossMicrophoneDetails()
                }

            }
        }
    }
}
