/*
 * Configures a get request for device settings on the chain management feature. It sets no request
 * data and attaches MixAmpProDaisyChainDeviceSettingsParser, so the reply becomes a
 * MixAmpProDeviceSettingInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDeviceSettingInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProDaisyChainDeviceSettingsRequest :
    Function1<CPPGetRequestDSL<MixAmpProDeviceSettingInfo>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<MixAmpProDeviceSettingInfo>) {
        request_builder.let {
            it.feature = Features.MixAmpProChainManagement
            it.function =
                Features.MixAmpProChainManagement.Functions.GET_DEVICE_SETTINGS
            it.parser = MixAmpProDaisyChainDeviceSettingsParser
        }
    }
}
