/*
 * Fills in a CPP get request for the list of available mixers in the MixAmp mixer set feature.
 * AvailableMixAmpMixerListParser turns replies into a nullable list of Ints.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP request to get availble mixamp mixer list data
 */
internal object AvailableMixAmpMixerListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<List<Int>>) = with(request) {
        feature = Features.MixAmpMixerSet
        function = (Features.MixAmpMixerSet.Functions.GET_AVAILABLE_MIXAMP_MIXER_LIST)
        parser = (AvailableMixAmpMixerListParser)
    }
}
