/*
 * Reads the given characteristic through the connection's current RxAndroidBle connection and
 * emits its bytes; bleConnection must be non-null when invoked, or the assertion throws.
 */
package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothGattCharacteristic
import io.reactivex.SingleSource

internal class BLEConnectionPingRead(private val connection: BLEConnection) : (BluetoothGattCharacteristic) -> SingleSource<out ByteArray> {
    override fun invoke(it: BluetoothGattCharacteristic): SingleSource<out ByteArray> {
        return connection.bleConnection!!.readCharacteristic(it.uuid)
    }
}
