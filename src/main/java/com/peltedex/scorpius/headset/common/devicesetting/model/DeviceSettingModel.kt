/*
 * Holds the display text and connection state for one device setting, with every field nullable
 * and mutable.
 */
package com.peltedex.scorpius.headset.common.devicesetting.model

data class DeviceSettingModel(var title: String?,
                              var description: String?,
                              var settingId: Int?,
                             var isDeviceConnected: Boolean?)
