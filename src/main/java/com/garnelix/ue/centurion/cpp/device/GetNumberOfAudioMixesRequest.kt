/*
 * Configures a get request for the MixAmp feature's audio mix count, which is parsed to an Int.
 * The request also attaches cache settings.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetNumberOfAudioMixesRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        dsl.feature = Features.MixAmp
        dsl.function = Features.MixAmp.Functions.GET_NUMBER_OF_AUDIO_MIXES
        dsl.parser = NumberOfAudioMixesParser
        // NumberOfAudioMixesCache makes this a permanent cache entry, with checking and updating
        // both turned on.
        dsl.cache(NumberOfAudioMixesCache)
    }
}
