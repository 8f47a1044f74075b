/*
 * Configures a get request that asks the EUPowerModeControl feature for its power mode control
 * value. PowerModeControlParser then turns the reply bytes into a LowPowerModeControlInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.LowPowerModeControlInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP command to get power mode control value.
 */
internal object PowerModeControlRequest : (CPPGetRequestDSL<LowPowerModeControlInfo>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<LowPowerModeControlInfo>) {
        request.apply {

            //Feature command.
            feature = Features.EUPowerModeControl
            // No request data is set, so the command is sent without arguments.
            function = Features.EUPowerModeControl.Functions.GET_POWER_MODE_CONTROL
            parser = PowerModeControlParser

        }
    }

}
