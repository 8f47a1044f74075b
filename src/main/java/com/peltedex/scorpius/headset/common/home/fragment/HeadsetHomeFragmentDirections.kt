/*
 * Builds the NavDirections for each navigation action that leaves the home screen, pairing an
 * action id from R.id with an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. The two actions that carry data use private data classes whose
 * arguments getter builds a Bundle on demand. Callers get instances only through the companion
 * factories, since the outer class has a private constructor and holds no state.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetHomeFragmentDirections private constructor() {

    companion object {

        fun actionHomeFragmentToHomeDetailsFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_HomeFragment_to_HomeDetailsFragment)

        fun actionHomeFragmentToBottomSheetQuickControlFragment(
            isFromQuickControl: String,
        ): NavDirections = ActionHomeFragmentToBottomSheetQuickControlFragment(isFromQuickControl)

        fun actionHomeFragmentToBottomSheetTransmitterQuickControlFragment(
        ): NavDirections = ActionOnlyNavDirections(R.id.action_HomeFragment_to_BottomSheetTransmitterQuickControlFragment)

        /**
         * All four parameters have defaults, so a call with no arguments navigates with false,
         * false, "" and "". The values pass unchanged into the data class below.
         */
        fun actionHomeFragmentToHeadsetDeviceSettingFragment(
            isFromMyDeviceFragment: Boolean = false,
            isDeviceConnected: Boolean = false,
            deviceName: String = "",
            deviceAddress: String = "",
        ): NavDirections = ActionHomeFragmentToHeadsetDeviceSettingFragment(
                isFromMyDeviceFragment = isFromMyDeviceFragment,
                isDeviceConnected = isDeviceConnected,
                deviceName = deviceName,
                deviceAddress = deviceAddress
            )

        fun actionHomeFragmentToBottomSheetQuickControlBalance(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetQuickControlBalance)

        fun actionHomeFragmentToBottomSheetQuickControlBalanceYc(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetQuickControlBalanceYc)

        fun actionHomeFragmentToBottomSheetQcVolumeLuma(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetQcVolumeLuma)

        fun actionHomeFragmentToBottomSheetQcSideToneLuma(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetQcSideToneLuma)

        fun actionHomeFragmentToBottomSheetTransmitterQcYellowStoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetTransmitterQcYellowStoneFragment)

        fun actionHomeFragmentToBottomSheetQCBalanceQuake(): NavDirections =
            ActionOnlyNavDirections(R.id.action_HomeFragment_to_bottomSheetQCBalanceQuake)
    }

    /**
     * As a data class, two instances with the same isFromQuickControl compare equal. The string is
     * stored in the Bundle under the key "isFromQuickControl".
     */
    private data class ActionHomeFragmentToBottomSheetQuickControlFragment(
        val isFromQuickControl: String,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_HomeFragment_to_BottomSheetQuickControlFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("isFromQuickControl", this.isFromQuickControl)
                return result
            }
    }

    private data class ActionHomeFragmentToHeadsetDeviceSettingFragment(
        val isFromMyDeviceFragment: Boolean = false,
        val isDeviceConnected: Boolean = false,
        val deviceName: String = "",
        val deviceAddress: String = "",
    ) : NavDirections {
        /**
         * The action id is fixed for this class and does not depend on the argument values.
         */
        override val actionId: Int =
            R.id.action_HomeFragment_to_headsetDeviceSettingFragment

        /**
         * Each read builds a new Bundle with two booleans and two strings, keyed by the property
         * names, so changes to a returned Bundle do not affect this object.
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
}
