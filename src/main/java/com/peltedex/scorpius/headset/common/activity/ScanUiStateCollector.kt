/*
 * Reacts to scan connection states from HeadsetHomeViewModel, and acts only while the activity
 * shows one of the RO firmware-update screens. Other states and screens get no action.
 */
package com.peltedex.scorpius.headset.common.activity

import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.otaro.viewmodel.HeadsetROOTALandingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ScanUiStateCollector(val activity: HomeActivity) :
    FlowCollector<HeadsetHomeViewModel.ScanUiStates> {

    override suspend fun emit(value: HeadsetHomeViewModel.ScanUiStates) {
        if (value is HeadsetHomeViewModel.ScanUiStates.Connected) {
            Timber.d("HomeActivity  Connected")
            // A reconnect during the RO update resumes it.
            if (activity.navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment") {
                ViewModelProvider(activity).get(HeadsetROOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.ResumeDFU
            }
        } else if (value is HeadsetHomeViewModel.ScanUiStates.Disconnected) {
            Timber.d("HomeActivity  DisConnected")
            // On the updating screen the collector waits 5000 ms, then scans again for the saved
            // device address. Because emit suspends, later states are not handled until the wait
            // ends. On the downloading screen the update is failed instead.
            if (activity.navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROUpdatingFragment") {
                Timber.d("Mac Address " + activity.preferenceProvider.activeDeviceAddress)
                delay(5000)
                Utility.startBLEScan(
                    activity.bleDiscoverer,
                    activity.preferenceProvider.activeDeviceAddress,
                    activity.deviceManager
                )
            } else if (activity.navHostFragment?.navController?.currentDestination?.label?.toString() == "HeadsetROOTADownloadingFragment") {
                Timber.d("Ota Headset disconnects in OTA screen ")
                ViewModelProvider(activity).get(HeadsetROOTALandingViewModel::class.java)._dfuStateFlow.value =
                    HeadsetROOTALandingViewModel.DFUStateFlow.DFUCommandFailed(0)
            }
        }
    }
}
