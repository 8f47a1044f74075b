/*
 * Builds the MixAmp get request for the active audio mix index. The request sends no arguments,
 * decodes the reply with ActiveAudioMixIndexParser and uses the permanent cache settings.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object ActiveAudioMixIndexRequest : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.MixAmp
            function = Features.MixAmp.Functions.GET_ACTIVE_AUDIO_MIX_INDEX
            parser = ActiveAudioMixIndexParser
            cache(ActiveAudioMixIndexCache)
        }
    }
}
