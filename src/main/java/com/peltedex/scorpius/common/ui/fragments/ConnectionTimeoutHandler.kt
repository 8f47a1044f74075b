/*
 * Decides where the connecting screen goes when its connection attempt times out, and acts only
 * while the fragment is attached and still on the connecting destination. In the my-device flow, a
 * confirmed connection goes to the home activity with an empty intent. A confirmed connection is
 * either a matching active device that the device manager still reports, or a model already marked
 * connected. Otherwise the color is saved and the connection-failed screen opens. Outside the
 * my-device flow it opens the connected screen instead.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.peltedex.scorpius.common.utils.NavigationUtility
import com.peltedex.scorpius.common.utils.Utility
import com.garnelix.ue.centurion.connection.ConnectionType

class ConnectionTimeoutHandler(private val fragment: ConnectingDeviceFragment) {
  fun onFinish() {
    if (!fragment.isAdded) {
      return
    }
    // Color 1 is the fallback: a null device or null color gives 1, while a device color of 3
    // gives 3.
    var speakerColor = 1
    var pColor = fragment.model.bluetoothDevice?.color
    if (pColor != null) {
      speakerColor = pColor
    }
    if (fragment.findNavController().currentDestination?.label.toString() == "ConnectingDeviceFragment"
    ) {
      if (fragment.isFromMyDevice) {
        // All four checks must pass. The model's non-null address check stops a null active
        // address from matching a null model address.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(fragment.deviceManager) != null && fragment.model.bluetoothDevice?.address != null && fragment.model.bluetoothDevice?.address == Utility.activeDevice?.address) {
          val returnIntent = Intent()
          NavigationUtility.goToHomeActivity(
            fragment.requireActivity(), fragment.preferenceProvider.productType, returnIntent
          )
        } else {
          // When the addresses don't match, the model's own connected flag still counts as
          // success.
          if (fragment.model.isConnected) {
            val returnIntent = Intent()
            NavigationUtility.goToHomeActivity(
              fragment.requireActivity(), fragment.preferenceProvider.productType, returnIntent
            )
          } else {
            // The BLE and other branches differ only in the extra true argument passed for BLE
            // devices.
            if (fragment.model.bluetoothDevice?.connectionType == ConnectionType.BLE) {
              // Stores the color, using the speakerColor fallback when the model has none.
              fragment.preferenceProvider.setPrefHeadsetColor(
                speakerColor
              )
              fragment.findNavController().navigate(
                ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                  fragment.isFromMyDevice, speakerColor, true
                )
              )
            } else {
              fragment.preferenceProvider.setPrefHeadsetColor(
                speakerColor
              )
              fragment.findNavController().navigate(
                ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToConnectionFailedFragment(
                  fragment.isFromMyDevice, speakerColor
                )
              )
            }
          }
        }
      } else {
        // Outside the my-device flow, a timeout still leads to the connected screen; a missing name
        // is passed as empty.
        fragment.findNavController().navigate(
          ConnectingDeviceFragmentDirections.actionConnectingDeviceFragmentToDeviceConnectedFragment(
            "",
            speakerColor,
            fragment.model.bluetoothDevice?.name ?: ""
          )
        )
      }
    }
  }
}
