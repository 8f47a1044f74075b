/*
 * Configures a CPPGetRequestDSL to read the friendly name of one EQ under AdvancedParaEQ; the
 * payload is instance then eq index, and EQFriendlyNameParser turns the reply into
 * AdvanceParaEQNameInfo.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

/**
 * Provides friendly name request corresponding for EQ Index
 *
 * @param instance instance of AdvanceParaEQ feature
 * @param eqIndex eq index
 *
 */
internal class EQFriendlyNameRequest(private val instance: Int, private val eqIndex: Int) : (CPPGetRequestDSL<AdvanceParaEQNameInfo>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<AdvanceParaEQNameInfo>) {
        execute.run {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_EQ_FRIENDLY_NAME
            // Both Ints are narrowed with toByte(), keeping the low 8 bits, so an eqIndex of 257
            // is sent as 1.
            data = CPPDataPacker()
                .add(instance.toByte())
                .add(eqIndex.toByte())
                .build()
            parser = EQFriendlyNameParser
        }
    }
}
