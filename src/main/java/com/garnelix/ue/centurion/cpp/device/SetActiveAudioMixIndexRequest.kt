package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Request to set the active audio mix index.
 *
 * @param mixIndexNumber Index number of the mix to select.
 */
internal class SetActiveAudioMixIndexRequest(
    private val mixIndexNumber: Int
) : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmp
        execute.function = Features.MixAmp.Functions.SET_ACTIVE_AUDIO_MIX_INDEX
        // mixIndexNumber is added as an Int rather than through toByte(), so its width follows
        // CPPDataPacker's Int overload.
        execute.data = CPPDataPacker()
            .add(mixIndexNumber)
            .build()
        execute.parser = ActiveAudioMixIndexParser
    }
}
