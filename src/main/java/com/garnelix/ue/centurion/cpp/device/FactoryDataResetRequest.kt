package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Fills a HeadsetMisc set request that resets the device. Unlike FactoryResetRequest, it sends no
 * data and uses a different feature.
 */
internal object FactoryDataResetRequest : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) {
        with(dsl) {
            feature = Features.HeadsetMisc
            function = Features.HeadsetMisc.Functions.FACTORY_RESET_DEVICE
        }
    }
}
