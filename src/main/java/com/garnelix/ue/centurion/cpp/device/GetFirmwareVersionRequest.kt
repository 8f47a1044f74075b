/*
 * Builds the firmware version get request for the DeviceInfo feature, first reading that feature's
 * protocol version from the held device to choose the payload. Version 6 gets a single packed zero
 * argument, and any other version leaves data as the DSL already had it. The reply is parsed to a
 * String and cached as FirmwareVersionCache configures.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPUtils

import timber.log.Timber

internal class GetFirmwareVersionRequest(private val device: ICPPDevice) :
    (CPPGetRequestDSL<String>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<String>) {
        with(request) {
            feature = Features.DeviceInfo
            function = Features.DeviceInfo.Functions.GET_FIRMWARE_VERSION

            // This reads feature.id, so feature must be assigned above before this lookup runs.
            val protocolVersion = CPPUtils.getFeatureVersion(device, feature.id)

            Timber.d("Create request. prepare headset dfu for feature id ${feature.id}")
            Timber.d("Create request. prepare headset dfu for version $protocolVersion")

            // Version 6 of the feature expects an extra zero argument
            if (protocolVersion == 6) {
                val args = CPPDataPacker()
                    .add(0)
                    .build()
                data = args
            }

            parser = FirmwareVersionParser
            cache(FirmwareVersionCache)
        }
    }
}
