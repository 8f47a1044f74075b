/*
 * Fills a Routing request that places an input at a position on an output. The payload is the
 * output id, then the input id, then the position, in that order. PositionForInputsParser reads
 * the reply as an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class PositionForInputsRequest(
    private val outputId: Int,
    private val inputId: Int,
    private val position: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.feature = Features.Routing
        request.function = Features.Routing.Functions.SET_POSITION_FOR_INPUTS
        request.data = CPPDataPacker().add(outputId)
            .add(inputId)
            .add(position)
            .build()
        request.parser = PositionForInputsParser
    }
}
