/*
 * Builds a get request that sends a custom EQ, made of a name and per-band gains, to the
 * MixAmpProMixerEQ add function. The Int in the reply is read back by AddMixAmpProCustomEqParser.
 */
package com.garnelix.ue.centurion.cpp.device

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

internal class AddMixAmpProCustomEqRequest(
    private val eqName: String,
    private val eqCharCount: Int,
    private val bandSupportCount: Int,
    private val eqGain: List<Int>
) : (CPPGetRequestDSL<Int>) -> Unit {
    override fun invoke(request: CPPGetRequestDSL<Int>) {
        request.setFeature(Features.MixAmpProMixerEQ)
        request.setFunction(Features.MixAmpProMixerEQ.Functions.ADD_CUSTOM_EQ)

        // The name is encoded as ASCII. The count byte sent before it comes from eqCharCount, not
        // from this array, so the two must match.
        val eqNameByteArray = eqName.toByteArray(Charsets.US_ASCII)

        val data = CPPDataPacker().apply {
            // The layout is a count byte, the name bytes, a band count byte, then one byte per
            // gain. toByte keeps only the low 8 bits, so a gain of -3 goes out as 0xFD.
            this.add(eqCharCount.toByte())
            this.add(eqNameByteArray)
            this.add(bandSupportCount.toByte())
            eqGain.forEach {
                this.add(it.toByte())
            }
        }.build()

        request.setData(data)
        request.setParser(AddMixAmpProCustomEqParser)
    }
}
