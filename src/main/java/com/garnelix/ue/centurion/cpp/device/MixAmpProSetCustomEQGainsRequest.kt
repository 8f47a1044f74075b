/*
 * Builds a set request on the MixAmpPro mixer EQ feature that writes custom EQ gains. The payload
 * is an identifier byte, then a band-count byte, then one byte for each gain in list order.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.utils.DataPacker

internal class MixAmpProSetCustomEQGainsRequest(
    private val identifier: Int,
    private val eqBandCount: Int,
    private val gainBandList: List<Int>
) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMixerEQ
        execute.function = Features.MixAmpProMixerEQ.Functions.SET_CUSTOM_EQ_GAINS

        val dataPacker = DataPacker()

        with(dataPacker) {
            add(identifier.toByte())
            add(eqBandCount.toByte())

            // Each gain is cut to its low byte, so -6 goes out as 0xFA in two's complement;
            // eqBandCount is sent as given and is never checked against the list size.
            gainBandList.forEach {
                add(it.toByte())
            }
        }

        execute.data = dataPacker.build()
    }
}
