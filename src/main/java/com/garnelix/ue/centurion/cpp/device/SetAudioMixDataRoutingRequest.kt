/*
 * Builds a routing command that assigns mix data to an output, packing nine fields and decoding
 * the reply with SetAudioMixDataRoutingParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class SetAudioMixDataRoutingRequest(
    private val outputId: Int,
    private val mixId: Int,
    private val mixIndex: Int,
    private val sourceAName: String,
    private val sourceBName: String,
    private val sourceAVolumeLevel: Int,
    private val sourceBVolumeLevel: Int,
    private val sourceAType: Int,
    private val sourceBType: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.Routing
        execute.function = Features.Routing.Functions.SET_AUDIO_MIX_DATA
        // The payload is grouped by kind rather than by source: after output, mix id and mix index
        // come both names, then both volume levels, then both types.
        execute.data = CPPDataPacker()
            .add(outputId)
            .add(mixId)
            .add(mixIndex)
            .add(sourceAName)
            .add(sourceBName)
            .add(sourceAVolumeLevel)
            .add(sourceBVolumeLevel)
            .add(sourceAType)
            .add(sourceBType)
            .build()
        execute.parser = SetAudioMixDataRoutingParser
    }
}
