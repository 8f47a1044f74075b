/*
 * Configures a get request for custom EQ gains on the mixer EQ feature. It sends the constructor's
 * identifier as the request data and reads the reply with MixAmpProCustomEQGainsParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQGainInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

class MixAmpProCustomEQGainsRequest(
    private val identifier: Int
) : Function1<CPPGetRequestDSL<MixAmpProCustomEQGainInfo>, Unit> {

    override fun invoke(request_builder: CPPGetRequestDSL<MixAmpProCustomEQGainInfo>) {
        request_builder.let {
            it.feature = Features.MixAmpProMixerEQ
            it.function =
                Features.MixAmpProMixerEQ.Functions.GET_CUSTOM_EQ_GAINS
            // toByte keeps only the low 8 bits, so an identifier of 300 would be sent as 44.
            it.data = DataPacker().add(identifier.toByte()).build()
            it.parser = MixAmpProCustomEQGainsParser
        }
    }
}
