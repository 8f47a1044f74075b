/*
 * Looks up the Authorize characteristic by its UUID in a connected device's discovered services
 * and returns it as a single-value source, after writing an error-level log line.
 */
package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleDeviceServices
import io.reactivex.SingleSource
import timber.log.Timber

internal object AuthorizeCharacteristicLookup :
        ((RxBleDeviceServices) -> SingleSource<out BluetoothGattCharacteristic>) {
    override fun invoke(it: RxBleDeviceServices): SingleSource<out BluetoothGattCharacteristic> {
        Timber.e("Found Authorize characteristic")
        return it.getCharacteristic(CPPBLECharacteristics.MIXAMP_AUTHORIZE_CHARACTERISTIC.uuid)
    }
}
