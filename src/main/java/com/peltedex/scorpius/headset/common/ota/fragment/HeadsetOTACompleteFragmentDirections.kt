/*
 * Builds the navigation action from the update-complete screen to the device setting screen. The
 * companion factory takes up to four arguments with defaults and wraps them in a private data
 * class. That class's arguments Bundle holds all four values under their parameter names. Each
 * read of arguments builds a new Bundle.
 */
package com.peltedex.scorpius.headset.common.ota.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetOTACompleteFragmentDirections private constructor() {
    /**
     * Being a data class gives two actions with equal arguments equal equality and hash codes.
     */
    private data class ActionHeadsetOTACompleteFragmentToHeadsetDeviceSettingFragment(
        val isFromMyDeviceFragment: Boolean = false,
        val isDeviceConnected: Boolean = false,
        val deviceName: String = "",
        val deviceAddress: String = "",
    ) : NavDirections {
        /**
         * This action id must match the action defined in the navigation graph, or navigate fails.
         */
        override val actionId: Int = R.id.action_headsetOTACompleteFragment_to_headsetDeviceSettingFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing a returned Bundle does not
                // change the action.
                val result = Bundle()
                result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
                result.putBoolean("isDeviceConnected", this.isDeviceConnected)
                result.putString("deviceName", this.deviceName)
                result.putString("deviceAddress", this.deviceAddress)
                return result
            }
    }

    companion object {
        /**
         * The completion screen passes only the two Booleans, so deviceName and deviceAddress go
         * out as empty strings.
         */
        fun actionHeadsetOTACompleteFragmentToHeadsetDeviceSettingFragment(
            isFromMyDeviceFragment: Boolean = false,
            isDeviceConnected: Boolean = false,
            deviceName: String = "",
            deviceAddress: String = "",
        ): NavDirections =
            ActionHeadsetOTACompleteFragmentToHeadsetDeviceSettingFragment(
                isFromMyDeviceFragment = isFromMyDeviceFragment,
                isDeviceConnected = isDeviceConnected,
                deviceName = deviceName,
                deviceAddress = deviceAddress
            )
    }
}
