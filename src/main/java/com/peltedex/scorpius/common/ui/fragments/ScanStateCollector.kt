/*
 * Reacts to scan states by flagging the paired-list entry whose Bluetooth address equals the view
 * model's deviceId. On Connected it marks that entry as connected and current. On Disconnected it
 * clears only the entry's connected flag. Both paths refresh the device adapter so the list
 * redraws.
 */
package com.peltedex.scorpius.common.ui.fragments

import com.peltedex.scorpius.common.ui.viewmodel.OnBoardingViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ScanStateCollector(private val fragment: MyDeviceFragment) :
    FlowCollector<OnBoardingViewModel.ScanUiStates> {
    override suspend fun emit(value: OnBoardingViewModel.ScanUiStates) {
        when (value) {
            is OnBoardingViewModel.ScanUiStates.Connected -> {
                // Linear search for the first entry with a matching address; entries without a
                // bluetoothDevice never match, and matchIndex stays -1 when nothing matches.
                var i = 0
                var matchIndex = -1
                for (element in fragment.viewModel.dbDevicePairedList) {
                    if (element.bluetoothDevice?.address == fragment.viewModel.deviceId) {
                        matchIndex = i
                        break
                    }
                    i++
                }
                if(matchIndex >= 0){
                    fragment.viewModel.dbDevicePairedList[matchIndex].isConnected = true
                    fragment.viewModel.dbDevicePairedList[matchIndex].isCurrentDevice = true
                }
                // Runs even when no entry matched, so the list is refreshed on every Connected
                // state.
                fragment.viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
            }
            is OnBoardingViewModel.ScanUiStates.Disconnected -> {
                try {
                    var i = 0
                    var matchIndex = -1
                    for (element in fragment.viewModel.dbDevicePairedList) {
                        if (element.bluetoothDevice?.address == fragment.viewModel.deviceId) {
                            matchIndex = i
                            break
                        }
                        i++
                    }

                    // With no match the index is -1, the access throws, and the catch below ends
                    // the branch before the adapter is notified.
                    fragment.viewModel.dbDevicePairedList[matchIndex].isConnected = false
                    fragment.viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.toString()
                }
            }
            else -> {}
        }
    }
}
