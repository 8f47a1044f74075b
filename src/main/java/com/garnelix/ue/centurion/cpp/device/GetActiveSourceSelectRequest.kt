/*
 * Fills a get request for the active source on the SourceSelect feature; no data is assigned, and
 * GetActiveSourceSelectParser turns the reply into an Int.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

internal object GetActiveSourceSelectRequest: (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<Int>) {
        with(execute) {
            feature = Features.SourceSelect
            function = Features.SourceSelect.Functions.GET_ACTIVE_SOURCE
            parser = GetActiveSourceSelectParser
        }
    }
}
