/*
 * Fills in a CPP get request for the available mixer sources in the MixAmp mixer set feature.
 * AvailableMixAmpMixerSourcesParser builds a MixAmpMixerSource from each reply. It uses the same
 * feature as AvailableMixAmpMixerListRequest with a different function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource

/**
 * CPP request to get availble mixamp mixer data
 */
internal object AvailableMixAmpMixerSourcesRequest : (CPPGetRequestDSL<MixAmpMixerSource>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<MixAmpMixerSource>) = with(request) {
        feature = Features.MixAmpMixerSet
        function = Features.MixAmpMixerSet.Functions.GET_AVAILABLE_MIXAMP_MIXER_SOURCE
        parser = (AvailableMixAmpMixerSourcesParser)
    }
}
