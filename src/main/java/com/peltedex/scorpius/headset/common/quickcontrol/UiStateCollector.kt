/*
 * Turns view model emissions into redraws of the balance sheet. Each handled state is converted
 * from device units to a 0 to 100 percentage and stored on the view model or its preference
 * provider. The collector then calls the matching fragment update method, which reads the stored
 * value back. Carbonite volume info, BLE volume info and mix value states are handled; any other
 * state or null is ignored. Emission runs inside the fragment's lifecycleScope, so the view calls
 * happen on the main thread.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import com.garnelix.ue.centurion.utils.versionCompare
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Receives headset state updates from the view model and refreshes the quick control sheet.
 */
internal class UiStateCollector(private val fragment: BottomSheetQuickControlBalance) :
    FlowCollector<HeadsetHomeViewModel.UiStateFlow?> {

    override suspend fun emit(uiState: HeadsetHomeViewModel.UiStateFlow?) {
        if (uiState is HeadsetHomeViewModel.UiStateFlow.HeadsetVolumeInfoStateFlow) {
            // Volume info for other product types is dropped.
            if (fragment.headsetHomeViewModel.preferenceProvider?.productType == "carbonite") {
                Timber.d("Volume${uiState.headsetVolumeInfoStateFlow?.volume}")
                val volumeInfo = uiState.headsetVolumeInfoStateFlow
                // Throws if the state carries no volume info or no volume.
                val mVolume = Utility.getVolumePercentage(volumeInfo?.volume!!)
                fragment.headsetHomeViewModel.headsetVolumeValue = mVolume
                // Stored in both places; updateVolumeInfoOnUI reads headsetVolumeValue.
                fragment.headsetHomeViewModel.preferenceProvider?.roVolumeInit = mVolume
                fragment.updateVolumeInfoOnUI()
            }
        } else if (uiState is HeadsetHomeViewModel.UiStateFlow.HeadsetVolumeInfoBLEStateFlow) {
            val volumeBLEInfo = uiState.headsetVolumeInfoBLEStateFlow
            Timber.d("BLE Volume level ${volumeBLEInfo?.volume }")
            // The step-based level is converted with roVolumeSteps, throwing if that is null.
            // updateVolumeOnUIBle then clamps the stored result to 0 to 100 and shows it.
            var mVolumeBLE =
                Utility.getVolumePercentageBLE(volumeBLEInfo?.volume,fragment.headsetHomeViewModel.preferenceProvider?.roVolumeSteps!!)
            fragment.headsetHomeViewModel.preferenceProvider?.roVolumeInit = mVolumeBLE
            fragment.updateVolumeOnUIBle()
        }  else if (uiState is HeadsetHomeViewModel.UiStateFlow.HeadsetMixValue) {
            val volumeMixvalue = uiState.headsetMixValue
            Timber.d("Homescreenrecevie mix value" + uiState)
            Timber.d("Balance Issue FW version ${fragment.headsetHomeViewModel.preferenceProvider?.currentHeadsetFirmwareVersion}");
            // Firmware at or below "1.0.155", compared segment by segment as numbers, stores the
            // percentage as received. Throws if the version, the mix value or roBalanceInfoLevel is null.
            if (versionCompare(fragment.headsetHomeViewModel.preferenceProvider?.currentHeadsetFirmwareVersion!!, "1.0.155")<=0){
                fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue = Utility.getHeadsetMixPercentageBLE( volumeMixvalue!!,fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoLevel!!)
                Timber.d("Balance Issue Old values QC value ${fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue}");
            }else{
                // Left and right sources swapped: store the inverted balance
                if (fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoLeftSource != null && fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoLeftSource == 5 &&
                    fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoRightSource != null && fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoRightSource == 4){
                    // Example: a received level worth 30 percent is stored as 70, mirroring the
                    // inversion the fragment applies when sending balance.
                    var value = 100-Utility.getHeadsetMixPercentageBLE( volumeMixvalue!!,fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoLevel!!)
                    fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue= value;
                    Timber.d("Balance Issue reveresed values if QC value $value");
                }else{
                    fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue = Utility.getHeadsetMixPercentageBLE( volumeMixvalue!!,fragment.headsetHomeViewModel.preferenceProvider?.roBalanceInfoLevel!!)
                    Timber.d("Balance Issue Old values else QC value ${fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue}");
                }
            }
            Timber.d("RO event balance => ${fragment.headsetHomeViewModel.preferenceProvider?.roBalanceValue} $uiState")
            // Runs for every product type; a stored -1 leaves the slider unchanged.
            fragment.updateROMixValueOnUI()
        }
    }
}
