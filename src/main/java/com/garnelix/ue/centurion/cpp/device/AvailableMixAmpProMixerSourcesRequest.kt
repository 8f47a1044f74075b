/*
 * Fills in a CPP get request for the available mixer sources of the MixAmp pro mixer set feature.
 * Replies become a MixAmpMixerSource through AvailableMixAmpProMixerSourcesParser, mirroring the
 * non-pro sources request.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource

/**
 * CPP request to get availble mixamp pro mixer data
 */
internal object AvailableMixAmpProMixerSourcesRequest : (CPPGetRequestDSL<MixAmpMixerSource>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<MixAmpMixerSource>) = with(request) {
        feature = Features.MixAmpProMixerSet
        function = Features.MixAmpProMixerSet.Functions.GET_AVAILABLE_MIXAMP_PRO_MIXER_SOURCE
        parser = AvailableMixAmpProMixerSourcesParser
    }
}
