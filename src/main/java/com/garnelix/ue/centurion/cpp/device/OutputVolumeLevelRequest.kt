/*
 * Fills a Routing request that sets one output's volume level: the output id and then the level
 * are packed in that order, and OutputVolumeLevelParser reads the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class OutputVolumeLevelRequest(private val outputId: Int, private val volumeLevel: Int) :
    (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.Routing
        request.function = Features.Routing.Functions.SET_OUTPUT_VOLUME_LEVEL
        request.data = CPPDataPacker().add(outputId)
            .add(volumeLevel)
            .build()
        request.parser = OutputVolumeLevelParser
    }
}
