/*
 * Configures a CPP get request for the status function of the WiFiConnectionStatus feature.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ConnectionStatus
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal val statusRequest: CPPGetRequestDSL<ConnectionStatus>.() -> Unit = {
        this.feature = Features.WiFiConnectionStatus
        function = Features.WiFiConnectionStatus.Functions.GET_STATUS
        parser = parser@{
            // ConnectionStatus builds itself from the reply payload bytes, and the parser adds no
            // checks of its own.
            return@parser it.run { return@run ConnectionStatus.buildFromPaydata(this) }
        }
    }
