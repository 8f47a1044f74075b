/*
 * Configures a Routing get request for the list of outputs. OutputsListParser decodes the reply
 * into a List of Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetOutputsListRequest : (CPPGetRequestDSL<List<Int>>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<List<Int>>) {
        dsl.feature = Features.Routing
        dsl.function = Features.Routing.Functions.GET_OUTPUTS_LIST
        dsl.parser = OutputsListParser
    }
}
