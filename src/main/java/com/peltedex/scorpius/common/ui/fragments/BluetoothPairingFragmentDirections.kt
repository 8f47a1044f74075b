/*
 * Builds the navigation actions that leave the Bluetooth pairing screen. One goes to the
 * connecting-device screen and carries the selected BluetoothDeviceModel plus a flag; the other
 * goes to the Bluetooth settings screen with no arguments. The outer constructor is private, so
 * callers obtain these only through the companion factory functions and then hand the result to a
 * NavController.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import java.io.Serializable

class BluetoothPairingFragmentDirections private constructor() {
    /**
     * Private, so it can be built only through the factory below. Being a data class gives it
     * value equality on the model and the flag.
     */
    private data class ActionBluetoothPairingFragmentToConnectingDeviceFragment(
        val discoveryInfoItemModel: BluetoothDeviceModel,
        val isFromMyDevice: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_bluetoothPairingFragment_to_ConnectingDeviceFragment

        /**
         * Rebuilt on every read. The model is stored with the same Parcelable-first rule as
         * BluetoothPairingFragmentArgs. The boolean is always written, so a caller that omits it
         * sends false.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
                result.putParcelable("discoveryInfoItemModel", this.discoveryInfoItemModel as
                    Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BluetoothDeviceModel::class.java)) {
                result.putSerializable("discoveryInfoItemModel", this.discoveryInfoItemModel as
                    Serializable)
            } else {
                throw UnsupportedOperationException(BluetoothDeviceModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isFromMyDevice", this.isFromMyDevice)
            return result
        }
    }

    companion object {
        fun actionBluetoothPairingFragmentToConnectingDeviceFragment(
            discoveryInfoItemModel: BluetoothDeviceModel,
            isFromMyDevice: Boolean = false
        ): NavDirections =
            ActionBluetoothPairingFragmentToConnectingDeviceFragment(discoveryInfoItemModel,
            isFromMyDevice)

        /**
         * ActionOnlyNavDirections supplies an empty argument Bundle for this action.
         */
        fun actionBluetoothPairingFragmentToBluetoothSettingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bluetoothPairingFragment_to_BluetoothSettingFragment)
    }
}
