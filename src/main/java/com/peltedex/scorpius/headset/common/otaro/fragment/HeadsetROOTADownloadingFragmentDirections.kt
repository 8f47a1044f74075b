/*
 * Builds the navigation directions for leaving the downloading screen for four destinations. Three
 * of them carry no arguments and are wrapped in ActionOnlyNavDirections. The device-setting action
 * wraps four arguments in a private data class, which exposes them as a Bundle. The private
 * constructor means callers use only the companion factories.
 */
package com.peltedex.scorpius.headset.common.otaro.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetROOTADownloadingFragmentDirections private constructor() {
    /**
     * Kept private so callers receive it only as NavDirections, through the companion factory.
     */
    private data class ActionHeadsetROOTADownloadingFragmentToHeadsetDeviceSettingFragment(
        val isFromMyDeviceFragment: Boolean = false,
        val isDeviceConnected: Boolean = false,
        val deviceName: String = "",
        val deviceAddress: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_headsetROOTADownloadingFragment_to_headsetDeviceSettingFragment

        /**
         * Builds a new Bundle on every read. Defaults are written explicitly, so an action created
         * with no arguments still passes false, false, "" and "".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
                result.putBoolean("isDeviceConnected", this.isDeviceConnected)
                result.putString("deviceName", this.deviceName)
                result.putString("deviceAddress", this.deviceAddress)
                return result
            }
    }

    companion object {
        fun actionHeadsetROOTADownloadingFragmentToHeadsetRONewFirewareFragment():
                NavDirections = ActionOnlyNavDirections(R.id.action_headsetROOTADownloadingFragment_to_headsetRONewFirewareFragment)

        fun actionHeadsetROOTADownloadingFragmentToHeadsetROOTAErrorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_headsetROOTADownloadingFragment_to_headsetROOTAErrorFragment)

        fun actionHeadsetROOTADownloadingFragmentToHeadsetROOTALandingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_headsetROOTADownloadingFragment_to_headsetROOTALandingFragment)

        /**
         * Every parameter has a default, so a caller can name only the arguments it needs and the
         * rest take the defaults.
         */
        fun actionHeadsetROOTADownloadingFragmentToHeadsetDeviceSettingFragment(
            isFromMyDeviceFragment: Boolean = false,
            isDeviceConnected: Boolean = false,
            deviceName: String = "",
            deviceAddress: String = ""
        ):
                NavDirections =
            ActionHeadsetROOTADownloadingFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment,
                isDeviceConnected,
                deviceName,
                deviceAddress)
    }
}
