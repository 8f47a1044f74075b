/*
 * Picks the characteristic used for pinging. It takes the first service whose UUID equals the
 * primary service's UUID, then that service's first characteristic with the read property. It
 * returns null if either is missing.
 */
package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleDeviceServices

internal object BLEPingCharacteristicFinder : (RxBleDeviceServices) -> BluetoothGattCharacteristic? {
    override fun invoke(bleDeviceServices: RxBleDeviceServices): BluetoothGattCharacteristic? {
        return bleDeviceServices.bluetoothGattServices.firstOrNull { service ->
            service.uuid == CPPBLECharacteristics.PRIMARY_SERVICE.uuid
        }?.characteristics?.firstOrNull { characteristic ->
            characteristic.properties and BluetoothGattCharacteristic.PROPERTY_READ != 0
        }
    }
}
