/*
 * Reacts to audio-mode events from the tour view model by choosing which Yellowstone headset
 * preset is active and selected in the test sound list. On a HeadsetAudioModeStateFlow event, it
 * reads the stored audio mode and finds the active preset flagged for that mode. It then refreshes
 * the adapter and selects and labels that preset. When no such preset exists, it flags the first
 * list entry for the modes and marks that entry active through the view model.
 */
package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HeadsetAudioModeFlowCollector(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    FlowCollector<ROTourViewModel.UiStateFlow> {

    override suspend fun emit(currentEvent: ROTourViewModel.UiStateFlow) {
        Timber.d("audio mode changed in tour fragment 12 $currentEvent")
        if (currentEvent is ROTourViewModel.UiStateFlow.HeadsetAudioModeStateFlow) {
            Timber.d("audio mode changed in tour fragment ${currentEvent.headsetAudioMode}")
            val mode = fragment.preferenceProvider.headsetAudioModeVal
            // Mode 0 matches presets with isBTMode; any other value matches isLSMode.
            val active = if (mode == 0) {
                fragment.viewModel.ysHeadsetList.find { it.isActive && it.isBTMode }
            } else {
                fragment.viewModel.ysHeadsetList.find { it.isActive && it.isLSMode }
            }
            Timber.d("HeadSet data => %s", fragment.testSoundList.toString())
            fragment.testSoundListViewAdapter.notifyDataSetChanged()
            Timber.d("HeadSet data  notify => %s", fragment.testSoundList.toString())
            val audioMode = fragment.preferenceProvider.headsetAudioModeVal

            Log.d("dual eq", "activePosition: $active, mode: $audioMode")

            var position: Int
            if (active != null) {
                // Select by name, falling back to the stored position when the name is not listed
                val find = active.name?.let { headset ->
                    fragment.testSoundList.indexOf(headset)
                } ?: -1
                // Example: with 5 listed names and a name that is not listed, positionIndex 3
                // selects position 3, while positionIndex 7 or -1 falls back to 0.
                position = if (find < 0) {
                    val size = fragment.testSoundList.size
                    val activePosition = active.positionIndex
                    if (activePosition in 0..<size) active.positionIndex else 0
                } else {
                    find
                }
                fragment.testSoundListViewAdapter.setSelectedPosition(position)
                fragment.binding.testSoundLayout.testSoundSubTextView.text = active.name

                Timber.d("NAME => %s", active.name)
                fragment.viewModel.activeYsHeasetHeadphone = active
            }

            // This path needs ysHeadsetList to hold at least one entry, because index 0 is read
            // and written below.
            if (active == null) {
                var activeHeadphone = fragment.viewModel.ysHeadsetList.firstOrNull { it.isActive && it.isBTMode }
                // Entry 0 is flagged for a mode only when no active preset already carries that
                // mode, and the BT and LS checks run separately.
                if(activeHeadphone == null) {
                    fragment.viewModel.ysHeadsetList[0].isBTMode = true
                }

                activeHeadphone = fragment.viewModel.ysHeadsetList.firstOrNull { it.isActive && it.isLSMode }
                if(activeHeadphone == null) {
                    fragment.viewModel.ysHeadsetList[0].isLSMode = true
                }

                position = 0

                fragment.testSoundListViewAdapter.setSelectedPosition(position)
                fragment.binding.testSoundLayout.testSoundSubTextView.text = fragment.viewModel.ysHeadsetList[position].name

                Timber.d("NEW NAME => %s", fragment.viewModel.ysHeadsetList[position].name)
                fragment.viewModel.activeYsHeasetHeadphone = fragment.viewModel.ysHeadsetList[position]
                // Both calls use position 0, one with argument 1 and one with argument 0; the view
                // model decides what each argument means.
                fragment.viewModel.updateYSDeActiveToActivePreset(1, position)
                fragment.viewModel.updateYSDeActiveToActivePreset(0, position)

            }
        }
    }
}
