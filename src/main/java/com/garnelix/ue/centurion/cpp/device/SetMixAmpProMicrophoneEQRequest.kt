/*
 * Builds the microphone EQ set request: a band count byte followed by one byte per gain.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.utils.DataPacker

internal class SetMixAmpProMicrophoneEQRequest(
    private val gainBandCount: Int,
    private val gainList: List<Int>
) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MixAmpProMicrophone
        execute.function = Features.MixAmpProMicrophone.Functions.SET_EQ
        // The count byte comes from gainBandCount as given and is not derived from gainList.size.
        val dataPacker: DataPacker = CPPDataPacker().add(gainBandCount.toByte())
        // Gains follow in list order, one byte each; a count of 3 with gains [2, -4, 6] gives the
        // payload 03 02 FC 06.
        for (i in gainList.indices) {
            dataPacker.add(gainList[i].toByte())
        }
        execute.data = dataPacker.build()
    }
}
