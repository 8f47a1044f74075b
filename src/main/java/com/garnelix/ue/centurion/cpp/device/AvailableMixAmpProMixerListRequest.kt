/*
 * Fills in a CPP get request for the available mixer list of the MixAmp pro mixer set feature,
 * parsed into a nullable list of Ints. It mirrors AvailableMixAmpMixerListRequest, with the pro
 * feature and function.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * CPP request to get availble mixamp pro mixer list data
 */
internal object AvailableMixAmpProMixerListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<List<Int>>) = with(request) {
        feature = Features.MixAmpProMixerSet
        function = Features.MixAmpProMixerSet.Functions.GET_AVAILABLE_MIXAMP_PRO_MIXER_LIST
        parser = AvailableMixAmpProMixerListParser
    }
}
