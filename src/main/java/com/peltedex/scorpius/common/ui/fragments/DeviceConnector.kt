/*
 * Starts a connection for the connecting screen. It shows the cancel button and looks up the
 * model's address through an RxAndroidBle client. On Android 12 and later, with BLUETOOTH_CONNECT
 * granted, it asks the fragment to connect according to the bond state. It then always calls
 * connectToDeviceCenturion with the model's connection type and address, after any bond-based
 * connect.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.bluetooth.BluetoothDevice.BOND_BONDED
import android.bluetooth.BluetoothDevice.BOND_BONDING
import android.bluetooth.BluetoothDevice.BOND_NONE
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.polidea.rxandroidble2.RxBleClient

class DeviceConnector(
  private val fragment: ConnectingDeviceFragment,
  private val model: BluetoothDeviceModel,
) {
  fun connect() {
    fragment.fragmentBinding.cancelButton.visibility = View.VISIBLE
    val client = RxBleClient.create(fragment.requireContext())
    // A null address leaves device null, so no bond branch matches and only the final call runs.
    val device = model.bluetoothDevice?.address?.let { client?.getBleDevice(it) }
    // Below Android 12 the permission and bond checks are skipped entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (ActivityCompat.checkSelfPermission(
          fragment.requireContext(), android.Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
      ) {
        // Bonded devices are flagged on the fragment before connecting, unbonded ones connect
        // without the flag, and a device still bonding gets no call here.
        if (device?.bluetoothDevice?.bondState == BOND_BONDED) {
          fragment.isAlreadyBonded = true
          fragment.connectDevice()
        } else if (device?.bluetoothDevice?.bondState == BOND_NONE) {
          fragment.connectDevice()
        } else if (device?.bluetoothDevice?.bondState == BOND_BONDING) {
        }
      }
    }
    fragment.connectToDeviceCenturion(
      model.bluetoothDevice?.connectionType, model.bluetoothDevice?.address
    )
  }
}
