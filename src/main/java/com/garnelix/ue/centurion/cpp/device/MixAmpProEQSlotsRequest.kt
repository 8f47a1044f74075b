/*
 * Configures a get request for EQ slots on the mixer EQ feature. It sends no data and reads the
 * reply into a single MixAmpProEQSlot with MixAmpProEQSlotsParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProEQSlot
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

object MixAmpProEQSlotsRequest :
    Function1<CPPGetRequestDSL<MixAmpProEQSlot>, Unit> {
    override fun invoke(request_builder: CPPGetRequestDSL<MixAmpProEQSlot>) {
        request_builder.let {
            it.feature = Features.MixAmpProMixerEQ
            it.function = Features.MixAmpProMixerEQ.Functions.GET_EQ_SLOTS
            it.parser = MixAmpProEQSlotsParser
        }
    }
}
