/*
 * Converts a raw response payload into a MixAmpProDeviceSettingInfo by delegating to its
 * buildFromPayloadData factory.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDeviceSettingInfo

object MixAmpProDaisyChainDeviceSettingsParser :
    Function1<ByteArray, MixAmpProDeviceSettingInfo> {
    override fun invoke(it: ByteArray) = MixAmpProDeviceSettingInfo.buildFromPayloadData(it)
}
