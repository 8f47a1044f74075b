/*
 * Applies each UI state emitted by the device view model to the fragment. Transmitter status goes
 * to preferences and refreshes the device list. RO source values check a radio button in the
 * popup. Audio-mode updates may redraw the audio UI and show a product-specific snackbar hint.
 * Only four state types are handled, and any other is ignored; a null popup binding or context
 * makes the matching step do nothing.
 */
package com.peltedex.scorpius.common.ui.fragments

import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.viewmodel.MyDeviceViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.garnelix.ue.centurion.cpp.devicedata.TransmitterConnectionStatus
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects UiStateFlow from viewModel and updates transmitter data, RO-related UI and audio mode hints.
 */
internal class UiStateCollector(private val fragment: MyDeviceFragment) :
    FlowCollector<MyDeviceViewModel.UiStateFlow> {
    override suspend fun emit(flow: MyDeviceViewModel.UiStateFlow) {
        when (flow) {
            is MyDeviceViewModel.UiStateFlow.HeadsetTransmitterInfoStateFlow -> {
                // A null payload skips the whole transmitter update.
                flow.headsetTransmitterInfoStateFlow?.let { transmitterData ->
                    Timber.d("get Transmitter data 1 ${transmitterData.connectionStatus}")
                    // Compares the raw status number with the ordinal of Connected, so the stored
                    // flag is true only for that exact value; the preference is written before the
                    // adapter refresh below.
                    fragment.preferenceProvider.isDongleConnected =
                        transmitterData.connectionStatus == TransmitterConnectionStatus.Connected.ordinal
                    fragment.viewModel.bluetoothDeviceAdapter?.notifyDataSetChanged()
                    fragment.viewModel.selectedTransmitterMode = transmitterData.hostType
                }
            }

            is MyDeviceViewModel.UiStateFlow.HeadsetROSOURCEInfoStateFlow -> {
                Timber.d("RO Active Source %s", flow.headsetActiveInfoStateFlow)
                val lastSelectedPosition = flow.headsetActiveInfoStateFlow
                // Persists the source before touching the popup, so the preference is set even
                // when bindingPopup is null.
                fragment.preferenceProvider.roHeadsetSwitchModeSelectedSource =
                    flow.headsetActiveInfoStateFlow
                // Checks the radio button matching the source; a value other than the three
                // constants changes no button.
                when (lastSelectedPosition) {
                    AppConstants.RO_SWITCH_MODE_PC ->
                        fragment.bindingPopup?.pcRadioButton?.isChecked = true
                    AppConstants.RO_SWITCH_MODE_PLAYSTATION ->
                        fragment.bindingPopup?.playstationRadioButton?.isChecked = true
                    AppConstants.RO_SWITCH_MODE_XBOX ->
                        fragment.bindingPopup?.consoleRadioButton?.isChecked = true
                }
            }

            is MyDeviceViewModel.UiStateFlow.HeadsetROActiveSourceStateFlow -> {
                // Handles only the PlayStation and Xbox values and does not persist them; any
                // other value, including RO_SWITCH_MODE_PC, leaves the buttons as they are.
                when (flow.headsetActiveStateFlow) {
                    AppConstants.RO_SWITCH_MODE_PLAYSTATION ->
                        fragment.bindingPopup?.playstationRadioButton?.isChecked = true
                    AppConstants.RO_SWITCH_MODE_XBOX ->
                        fragment.bindingPopup?.consoleRadioButton?.isChecked = true
                }
            }

            is MyDeviceViewModel.UiStateFlow.HeadsetAudioModeStateFlow -> {
                // Only event-driven updates redraw the audio-mode UI, while the snackbar check
                // below runs for every audio-mode state.
                if (flow.isFromEvent) {
                    fragment.updateUIForHeadsetAudioMode()
                }
                // Shows a hint only while the current navigation destination label is exactly
                // MyDeviceFragment; a null label becomes the text null and fails the test.
                if (fragment.findNavController().currentDestination?.label.toString() == "MyDeviceFragment") {
                    Timber.d(
                        " YS ${fragment.preferenceProvider.productType}  Audio val ${fragment.preferenceProvider.headsetAudioModeVal}  device ${BLEUtility.activeDevice}"
                    )
                    // Picks the hint text from the product type and audio mode value, and each
                    // branch requires an active BLE device; for example, luma with mode 1 shows
                    // ls_mode_snack_bar_luma, while other types or values show nothing.
                    if (fragment.preferenceProvider.productType == "yellowstone" &&
                        fragment.preferenceProvider.headsetAudioModeVal == 0 &&
                        BLEUtility.activeDevice != null
                    ) {
                        // A null context, as when the fragment is detached, skips the snackbar.
                        fragment.context?.let { mContext ->
                            Utility.showSnackBar(
                                mContext,
                                fragment.resources.getString(R.string.bt_mode_snack_bar),
                                fragment.binding.rootview,
                                fragment.resources.getString(R.string.lbl_got_it)
                            )
                        }
                    } else if (fragment.preferenceProvider.productType == "yellowstone" &&
                        fragment.preferenceProvider.headsetAudioModeVal == 1
                            && BLEUtility.activeDevice != null
                    ) {
                        fragment.context?.let { mContext ->
                            Utility.showSnackBar(
                                mContext,
                                fragment.resources.getString(R.string.ls_mode_snack_bar),
                                fragment.binding.rootview,
                                fragment.resources.getString(R.string.lbl_got_it)
                            )
                        }
                    } else if (
                        fragment.preferenceProvider.productType == "luma" &&
                        fragment.preferenceProvider.headsetAudioModeVal == 0
                            && BLEUtility.activeDevice != null
                    ) {
                        fragment.context?.let { mContext ->
                            Utility.showSnackBar(
                                mContext,
                                fragment.resources.getString(R.string.bt_mode_snack_bar_luma),
                                fragment.binding.rootview,
                                fragment.resources.getString(R.string.lbl_got_it)
                            )
                        }
                    } else if (
                        fragment.preferenceProvider.productType == "luma" &&
                        fragment.preferenceProvider.headsetAudioModeVal == 1
                            && BLEUtility.activeDevice != null
                    ) {
                        fragment.context?.let { mContext ->
                            Utility.showSnackBar(
                                mContext,
                                fragment.resources.getString(R.string.ls_mode_snack_bar_luma),
                                fragment.binding.rootview,
                                fragment.resources.getString(R.string.lbl_got_it)
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
