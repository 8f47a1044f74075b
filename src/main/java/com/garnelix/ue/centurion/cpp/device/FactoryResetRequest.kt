package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Fills a DeviceInfo set request for a factory reset. The caller's serial number string is packed
 * into the data as the only argument.
 */
internal class FactoryResetRequest(
    private val serialNumber: String
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(dsl: CPPSetRequestDSL) {
        with(dsl) {
            feature = Features.DeviceInfo
            function = Features.DeviceInfo.Functions.FACTORY_RESET
            data = CPPDataPacker()
                .add(serialNumber)
                .build()
        }
    }
}
