/*
 * Builds a mix-amp command that updates one mix by sending its index and the first source's
 * percentage; SetAudioMixValueParser parses the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetAudioMixValueRequest(
    private val mixIndex: Int,
    private val source1Percentage: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.MixAmp
        execute.function = Features.MixAmp.Functions.SET_AUDIO_MIX_VALUE
        execute.data = CPPDataPacker()
            .add(mixIndex)
            .add(source1Percentage)
            .build()
        execute.parser = SetAudioMixValueParser
    }

}
