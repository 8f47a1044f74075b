/*
 * Configures a get request for custom EQ info on the mixer EQ feature and reads the reply with
 * MixAmpProCustomEQInfoParser. Unlike the gains request, it sets no request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQInfoResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProCustomEQInfoRequest :
    Function1<CPPGetRequestDSL<MixAmpProCustomEQInfoResponse>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<MixAmpProCustomEQInfoResponse>) {
        request_builder.let {
            it.feature = Features.MixAmpProMixerEQ
            it.function = Features.MixAmpProMixerEQ.Functions.GET_CUSTOM_EQ_INFO
            it.parser = MixAmpProCustomEQInfoParser
        }
    }
}
