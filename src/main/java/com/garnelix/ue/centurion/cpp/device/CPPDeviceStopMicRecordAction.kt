package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features

/**
 * Sets only the MicTest feature and STOP_MIC_RECORD function, without assigning any payload.
 */
internal object CPPDeviceStopMicRecordAction : (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.MicTest
        execute.function = Features.MicTest.Functions.STOP_MIC_RECORD
    }
}
