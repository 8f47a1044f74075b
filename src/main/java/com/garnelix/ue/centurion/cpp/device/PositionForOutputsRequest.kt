/*
 * Fills a Routing request that sets an output's position. The payload is the output id followed by
 * the position, and PositionForOutputsParser reads the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class PositionForOutputsRequest(
    private val outputId: Int,
    private val position: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.Routing
        request.function = Features.Routing.Functions.SET_POSITION_FOR_OUTPUTS
        request.data = CPPDataPacker().add(outputId)
            .add(position)
            .build()
        request.parser = PositionForOutputsParser
    }
}
