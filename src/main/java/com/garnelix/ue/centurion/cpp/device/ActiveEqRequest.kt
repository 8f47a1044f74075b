package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Builds the AdvancedParaEQ get request for the active EQ of one instance, and decodes the reply
 * as an Int.
 */
internal class ActiveEqRequest(
    private val instance: Int
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<Int>) {
        with(dsl) {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_ACTIVE_EQ
            // The instance is sent as a single byte, and toByte keeps only the low 8 bits, so 257
            // is sent as 1 and 255 as -1.
            data = CPPDataPacker()
                .add(instance.toByte())
                .build()
            parser = ActiveEqParser
        }
    }
}
