/*
 * Builds a routing command that sets the mix index for an output; SetActiveMixIndexParser decodes
 * the reply to a nullable Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 *     Set active mix index request for a CPP based device.
 */
internal class SetActiveMixIndexRequest(
    private val outputId: Int,
    private val mixIndex: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        execute.feature = Features.Routing
        execute.function = Features.Routing.Functions.SET_ACTIVE_MIX_INDEX
        // The payload is positional, so swapping the arguments puts the mix index where the output
        // id is expected.
        execute.data = CPPDataPacker()
            .add(outputId)
            .add(mixIndex)
            .build()
        execute.parser = SetActiveMixIndexParser
    }

}
