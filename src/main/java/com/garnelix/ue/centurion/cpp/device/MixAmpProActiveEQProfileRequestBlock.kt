package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets up the request that retrieves the active MixAmp Pro EQ profile.
 */
internal object MixAmpProActiveEQProfileRequestBlock : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(cppGetRequestDSL: CPPGetRequestDSL<Int>) {
        // Uses the MixAmpProEQProfile feature, not MixAmpProMixerEQ, which serves the active
        // slots. No payload is sent.
        cppGetRequestDSL.feature = Features.MixAmpProEQProfile
        cppGetRequestDSL.function =
            Features.MixAmpProEQProfile.Functions.GET_ACTIVE_EQ_PROFILE
        cppGetRequestDSL.parser = MixAmpProActiveEQProfileParser
    }
}
