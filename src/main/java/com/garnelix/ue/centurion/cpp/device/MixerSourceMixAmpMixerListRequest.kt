package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Asks MixAmpMixerSet for the available mixer sources; the reply is decoded as a list of Ints.
 */
object MixerSourceMixAmpMixerListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<Int>>) {
        dsl.feature = Features.MixAmpMixerSet
        dsl.function = Features.MixAmpMixerSet.Functions.GET_AVAILABLE_MIXERSOURCE_MIXAMP_MIXER_LIST
        dsl.parser = MixerSourceMixAmpMixerListParser
    }
}
