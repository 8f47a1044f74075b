/*
 * Fills a get request for a custom EQ on AdvancedParaEQ; bandCount is not sent and only reaches
 * the chosen parser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.eq.CustomEQ

internal class GetAdvancedParaCustomEQRequest(private val instance: Int, private val eqIndex: Int, private val isForYS: Boolean, private val bandCount: Int) : (CPPGetRequestDSL<List<CustomEQ>>) -> Unit {
    override fun invoke(execute: CPPGetRequestDSL<List<CustomEQ>>) {
        with(execute) {
            feature = Features.AdvancedParaEQ
            function = Features.AdvancedParaEQ.Functions.GET_CUSTOM_EQ
            // toByte keeps the low 8 bits, so 300 becomes 44; instance is packed before eqIndex.
            data = CPPDataPacker()
                                .add(instance.toByte())
                                .add(eqIndex.toByte())
                                .build()
            // Both parsers take the same bandCount and differ only in the parcel method they call.
            if (isForYS) {
                parser = GetAdvancedParaCustomEQYsParser(bandCount)
            } else {
                parser = GetAdvancedParaCustomEQParser(bandCount)
            }
        }
    }
}
