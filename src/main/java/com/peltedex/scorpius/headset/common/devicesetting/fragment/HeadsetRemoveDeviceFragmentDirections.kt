/*
 * Builds the navigation action from the remove-device screen to the device-setting screen and
 * packs its four arguments into a Bundle under fixed string keys. The private action class can be
 * reached only through the companion factory, which returns it as plain NavDirections. Every
 * argument defaults to false or an empty string.
 */
package com.peltedex.scorpius.headset.common.devicesetting.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class HeadsetRemoveDeviceFragmentDirections private constructor() {
  private data class ActionHeadsetRemoveDeviceFragmentToHeadsetDeviceSettingFragment(
    val isFromMyDeviceFragment: Boolean = false,
    val isDeviceConnected: Boolean = false,
    val deviceName: String = "",
    val deviceAddress: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_headsetRemoveDeviceFragment_to_headsetDeviceSettingFragment

    /**
     * A new Bundle is built on each access, so changes made to a returned Bundle do not carry back
     * into this action.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isFromMyDeviceFragment", this.isFromMyDeviceFragment)
      result.putBoolean("isDeviceConnected", this.isDeviceConnected)
      result.putString("deviceName", this.deviceName)
      result.putString("deviceAddress", this.deviceAddress)
      return result
    }
  }

  companion object {
    fun actionHeadsetRemoveDeviceFragmentToHeadsetDeviceSettingFragment(
      isFromMyDeviceFragment: Boolean = false,
      isDeviceConnected: Boolean = false,
      deviceName: String = "",
      deviceAddress: String = ""
    ): NavDirections =
        ActionHeadsetRemoveDeviceFragmentToHeadsetDeviceSettingFragment(isFromMyDeviceFragment,
        isDeviceConnected, deviceName, deviceAddress)
  }
}
