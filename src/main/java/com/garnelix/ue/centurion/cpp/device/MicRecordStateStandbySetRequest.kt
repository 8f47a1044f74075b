/*
 * Builds a MIC_RECORD_STATE_STAND_BY set request on MicTest whose payload is a single byte holding
 * the timeout.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker

class MicRecordStateStandbySetRequest(private val timeoutSeconds: Int) : (CPPSetRequestDSL) -> Unit {

    override fun invoke(execute: CPPSetRequestDSL) {
        execute.run {
            feature = Features.MicTest
            function = Features.MicTest.Functions.MIC_RECORD_STATE_STAND_BY
            // toByte keeps only the low 8 bits, so 200 is sent as 0xC8 and 300 as 44.
            data = CPPDataPacker()
                .add(timeoutSeconds.toByte())
                .build()
        }
    }


}
