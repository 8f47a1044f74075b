/*
 * Configures a get request for the GET_BT_ENABLE function of the MixAmpProIBT feature. It sends no
 * request data, and MixAmpProIBTEnableParser turns the reply into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProIBTEnableRequest : Function1<CPPGetRequestDSL<Int>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<Int>) {
        request_builder.let {
            it.feature = Features.MixAmpProIBT
            it.function = Features.MixAmpProIBT.Functions.GET_BT_ENABLE
            it.parser = MixAmpProIBTEnableParser
        }
    }
}
