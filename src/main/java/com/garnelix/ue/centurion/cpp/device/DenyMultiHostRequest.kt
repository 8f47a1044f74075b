package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Fills a MultiHostControl set request that denies a request. The caller's id bytes are packed as
 * the only argument, and no reply parser is set.
 */
internal class DenyMultiHostRequest(
    private val id: ByteArray
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) {
        with(dsl) {
            feature = Features.MultiHostControl
            function = Features.MultiHostControl.Functions.DENY_REQUEST
            data = CPPDataPacker()
                .add(id)
                .build()
        }
    }
}
