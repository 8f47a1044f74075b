/*
 * Configures a CPP get request for submodule info on the Elvoro feature.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.SubmoduleInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal val submoduleInfoRequest: CPPGetRequestDSL<SubmoduleInfo>.() -> Unit= {
        this.feature= Features.Elvoro
        function=Features.Elvoro.Functions.GET_SUBMODULE_INFO
        parser=parser@{
            // The reply payload is passed as is to SubmoduleInfo.buildFromPayData.
            return@parser it.run{ return@run SubmoduleInfo.buildFromPayData(this)}
        }
     }
