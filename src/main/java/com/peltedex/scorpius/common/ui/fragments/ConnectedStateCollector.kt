/*
 * Reacts to connection flags from the connecting screen, and a false value does nothing. On true
 * it clears the view model's API and connected flags at once and schedules a block on the main
 * thread for 500 ms later. That block reads the view model's firmware version and the stored
 * product type. With a non-empty version, product "voss" and an upgrade available, it disconnects
 * the active BLE endpoint and opens the firmware screen. Every other case opens the connected
 * screen with the device's color and name.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ConnectedStateCollector(private val fragment: ConnectingDeviceFragment) :
  FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    val color = fragment.model.bluetoothDevice
    Timber.d("MultiHostControl color code " + color?.color + " ")
    if (value) {
      // postDelayed only schedules this block, so the flag resets below run first, and the
      // fragment may already be detached when it fires; hence the isAdded check.
      Handler(Looper.getMainLooper()).postDelayed({
        if (!fragment.isAdded) {
          return@postDelayed
        }
        val currentFwVer = fragment.viewModel.currentFwVersion
        Timber.d(
          "currentFwVer: $currentFwVer, isFwUpgradeAvailable: ${Utility.isFwUpgradeAvailable(currentFwVer)}"
        )
        // An empty version string is read as no firmware result yet, so the upgrade check is
        // skipped and the flow reaches the connected screen.
        val isFwAPICalled = currentFwVer.isNotEmpty()
        if (isFwAPICalled && fragment.preferenceProvider.productType == "voss") {
          if (Utility.isFwUpgradeAvailable(currentFwVer)) {
            BLEUtility.activeDevice?.let { endPoint ->
              endPoint.disconnect()?.subscribe()
            }
            // Navigating only while the current destination's label still names the connecting
            // screen keeps the action from being fired from a destination that does not define it.
            if (fragment.findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment"
            ) {
              fragment.findNavController().navigate(
                ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToFirmwareAvailabilityFragment(
                  false
                )
              )
            }
          } else {
            if (fragment.findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment"
            ) {
              fragment.findNavController().navigate(
                ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToDeviceConnectedFragment(
                  "",
                  fragment.model.bluetoothDevice?.color!!,
                  fragment.model.bluetoothDevice?.name!!
                )
              )
            }
          }
        } else {
          if (fragment.findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment"
          ) {
            fragment.findNavController().navigate(
              ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToDeviceConnectedFragment(
                "",
                fragment.model.bluetoothDevice?.color!!,
                fragment.model.bluetoothDevice?.name!!
              )
            )
          }
        }
      }, 500)
      // These resets run immediately, before the delayed navigation, as soon as a true value
      // arrives.
      fragment.viewModel.isAPICalled = false
      fragment.viewModel.deviceConnected.value = false
    }
  }
}
