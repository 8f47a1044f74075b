/*
 * Requests a new mix profile on the routing feature. One payload carries the output and mix ids,
 * the two source names, their volume levels and their types. As a get request typed Int, it
 * expects a reply, which NewMixProfileParser turns into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class NewMixProfileRequest(
    private val outputId: Int,
    private val mixId: Int,
    private val sourceAName: String,
    private val sourceBName: String,
    private val sourceAVolumeLevel: Int,
    private val sourceBVolumeLevel: Int,
    private val sourceAType: Int,
    private val sourceBType: Int
) : (CPPGetRequestDSL<Int>) -> Unit {

    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.Routing
        request.function = Features.Routing.Functions.SET_NEW_MIX_PROFILE
        // The device reads these fields by position, so reordering them changes the message; the
        // byte width of each Int and String comes from CPPDataPacker's add overloads.
        request.data = CPPDataPacker()
            .add(outputId)
            .add(mixId)
            .add(sourceAName)
            .add(sourceBName)
            .add(sourceAVolumeLevel)
            .add(sourceBVolumeLevel)
            .add(sourceAType)
            .add(sourceBType)
            .build()
        request.parser = NewMixProfileParser
    }
}
