/*
 * Configures a CPP get request for the GET_ACTIVE_EQ_SLOT function and parses the reply with
 * MixAmpProActiveEQSlotParser into a MixAmpProGetActiveEQSlotsResponse; it sets no request data.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetActiveEQSlotsResponse
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets up the request that retrieves the active MixAmp Pro EQ slots.
 */
internal object MixAmpProActiveEQSlotRequestBlock : (CPPGetRequestDSL<MixAmpProGetActiveEQSlotsResponse>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<MixAmpProGetActiveEQSlotsResponse>) {
        // This uses MixAmpProMixerEQ, not the MixAmpProEQProfile feature that the active EQ
        // profile request targets, so each function must be paired with its own feature.
        cppGetRequestDSL.feature = Features.MixAmpProMixerEQ
        cppGetRequestDSL.function =
            Features.MixAmpProMixerEQ.Functions.GET_ACTIVE_EQ_SLOT
        cppGetRequestDSL.parser = MixAmpProActiveEQSlotParser
    }
}
