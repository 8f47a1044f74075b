/*
 * Builds a set command for the source-select feature carrying a single index byte; no reply parser
 * is attached.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Set active source select request
 */
internal class SetActiveSourceSelectRequest(
    private val index: Int
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.SourceSelect
        execute.function = Features.SourceSelect.Functions.SET_ACTIVE_SOURCE
        // toByte keeps only the low 8 bits, so index 257 is sent as 1.
        execute.data = CPPDataPacker()
            .add(index.toByte())
            .build()
    }
}
