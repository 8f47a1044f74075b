/*
 * Builds the navigation requests that move the app from the scanning screen to one of five
 * destinations. Each companion factory wraps its values in a private data class. That class's
 * actionId names the navigation action, and its arguments getter packs the values into a Bundle
 * under fixed string keys, which the receiving screen must read back with the same keys. The route
 * with no values uses ActionOnlyNavDirections instead of a custom class.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.model.DiscoveryInfoItem

/**
 * The private constructor prevents instances, so callers only use the companion factories.
 */
class ScanningFragmentDirections private constructor() {
    /**
     * Data class equality compares these array properties by reference, so two requests holding
     * different arrays with equal contents are not equal.
     */
    private data class ActionScanningFragmentToDeviceFoundFragment(
        val btDeviceList: Array<DiscoveryInfoItem>,
        val bleDiscoveredDeviceList: Array<DiscoveryInfoItem>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ScanningFragment_to_DeviceFoundFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A fresh Bundle is built on every read of arguments, so each read packs the arrays'
            // contents as they are at that moment.
            val result = Bundle()
            result.putParcelableArray("btDeviceList", this.btDeviceList as Array<Parcelable>)
            result.putParcelableArray("bleDiscoveredDeviceList", this.bleDiscoveredDeviceList as
                    Array<Parcelable>)
            return result
        }
    }

    /**
     * The defaults here repeat the factory's defaults, so the same values result whether or not
     * the caller passes them.
     */
    private data class ActionScanningFragmentToDeviceConnectedFragment(
        val CONNECTEDDEVICETYPE: String,
        val devicecolor: Int = 1,
        val deviceName: String = ""
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ScanningFragment_to_DeviceConnectedFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key is spelled differently from the property name, and the destination must look
            // up this exact key.
            result.putString("CONNECTED_DEVICE_TYPE", this.CONNECTEDDEVICETYPE)
            result.putInt("devicecolor", this.devicecolor)
            result.putString("deviceName", this.deviceName)
            return result
        }
    }

    private data class ActionScanningFragmentToConnectionFailedFragment(
        val isFromMyDevice: Boolean =
                false,
        val devicecolor: Int = 1,
        val isBLEConnection: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ScanningFragment_to_ConnectionFailedFragment

        /**
         * Tracing a call with no arguments gives isFromMyDevice false, devicecolor 1 and
         * isBLEConnection false.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isFromMyDevice", this.isFromMyDevice)
            result.putInt("devicecolor", this.devicecolor)
            result.putBoolean("isBLEConnection", this.isBLEConnection)
            return result
        }
    }

    private data class ActionScanningFragmentToMyDeviceFragment(
        val dbDevicePairedList: Array<BluetoothDeviceModel>
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_ScanningFragment_to_MyDeviceFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putParcelableArray("dbDevicePairedList", this.dbDevicePairedList as
                    Array<Parcelable>)
            return result
        }
    }

    companion object {
        fun actionScanningFragmentToDeviceFoundFragment(
            btDeviceList: Array<DiscoveryInfoItem>,
            bleDiscoveredDeviceList: Array<DiscoveryInfoItem>
        ): NavDirections = ActionScanningFragmentToDeviceFoundFragment(btDeviceList, bleDiscoveredDeviceList)

        /**
         * This route carries no values, so its arguments are empty.
         */
        fun actionScanningFragmentToNoDeviceFoundFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_ScanningFragment_to_NoDeviceFoundFragment)

        /**
         * For example, passing only "classic" yields "classic", devicecolor 1 and an empty
         * deviceName.
         */
        fun actionScanningFragmentToDeviceConnectedFragment(
            CONNECTEDDEVICETYPE: String,
            devicecolor: Int = 1,
            deviceName: String = ""
        ): NavDirections = ActionScanningFragmentToDeviceConnectedFragment(CONNECTEDDEVICETYPE,
                devicecolor, deviceName)

        fun actionScanningFragmentToConnectionFailedFragment(
            isFromMyDevice: Boolean = false,
            devicecolor: Int = 1,
            isBLEConnection: Boolean = false
        ): NavDirections = ActionScanningFragmentToConnectionFailedFragment(isFromMyDevice,
                devicecolor, isBLEConnection)

        /**
         * The paired-device array is stored under the key "dbDevicePairedList", and the
         * destination must read it with that key.
         */
        fun actionScanningFragmentToMyDeviceFragment(dbDevicePairedList: Array<BluetoothDeviceModel>): NavDirections = ActionScanningFragmentToMyDeviceFragment(dbDevicePairedList)
    }
}
