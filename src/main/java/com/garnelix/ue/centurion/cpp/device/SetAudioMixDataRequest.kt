/*
 * Builds a mix-amp command that describes one audio mix: a mix index, two sources each given as
 * type and name, and the first source's mix percentage, with the reply parsed by
 * SetAudioMixDataParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetAudioMixDataRequest(
    private val mixIndexNumber: Int,
    private val sourceType1: Int,
    private val sourceName1: String,
    private val sourceType2: Int,
    private val sourceName2: String,
    private val mixPercentageSource1: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    /**
     * Uses the same feature and function as SetAudioMixValueRequest; only the longer payload
     * differs.
     */
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmp
        execute.function = Features.MixAmp.Functions.SET_AUDIO_MIX_VALUE
        execute.data = CPPDataPacker()
            .add(mixIndexNumber)
            .add(sourceType1)
            .add(sourceName1)
            .add(sourceType2)
            .add(sourceName2)
            .add(mixPercentageSource1)
            .build()
        execute.parser = SetAudioMixDataParser
    }
}
