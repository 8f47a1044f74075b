/*
 * Callbacks that a device settings list reports through: clicks and toggles come with a nullable
 * setting id, and switch states, the microphone switch also carrying a list position.
 */
package com.peltedex.scorpius.headset.common.devicesetting.callback

interface DeviceSettingItemClickListener {
    fun onDeviceSettingItemClick(settingId: Int?)
    fun onSwitchVolumeLimiter(switchState: Boolean)
    fun onSwitchNoiseReduction(switchState: Boolean)
    fun onDeviceMicSwitchState(switchState: Boolean, position: Int)
    fun onSwitchToggle(settingId: Int?)
}
