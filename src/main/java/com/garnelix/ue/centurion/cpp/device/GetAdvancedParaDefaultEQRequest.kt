/*
 * Fills a get request for EQ defaults on AdvancedParaEQ with GET_EQ_DEFAULTS; it packs the same
 * two bytes as GetAdvancedParaCustomEQRequest but always uses GetAdvancedParaDefaultEQParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.CustomEQ

internal class GetAdvancedParaDefaultEQRequest(private val instance: Int, private val eqIndex: Int, private val bandCount: Int) : (CPPGetRequestDSL<List<CustomEQ>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<CustomEQ>>) {
        with(execute) {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_EQ_DEFAULTS
            // instance is packed first, then eqIndex, each truncated by toByte to its low 8 bits,
            // so 257 goes out as 1.
            data = CPPDataPacker()
                    .add(instance.toByte())
                    .add(eqIndex.toByte())
                    .build()
            parser = GetAdvancedParaDefaultEQParser(bandCount)
        }
    }
}
